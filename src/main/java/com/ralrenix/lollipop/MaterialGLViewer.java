/*
 * An XML-inflatable GL view that builds its own LRenderer, asks for a translucent 8-bit RGBA
 * surface with no depth or stencil buffer, and sends every touch to that renderer.
 */
package com.ralrenix.lollipop;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.ralrenix.lollipop.engine.LRenderer;

public class MaterialGLViewer extends GLSurfaceView {
    private static final String TAG = "GLSurfaceView()";
    public LRenderer mRenderer;
    private final Context context;
    
    public MaterialGLViewer(Context context,AttributeSet attributes) {
        super(context,attributes);

        
        this.context = context;
        
        
        if (mRenderer==null)
    	    mRenderer = new LRenderer(context);
        
        getHolder().setFormat(PixelFormat.TRANSPARENT); 
        // The config must be chosen before setRenderer, which GLSurfaceView enforces; the alpha
        // channel lets the transparent holder format show what lies behind.
        setEGLConfigChooser(8,8,8,8,0,0); 
        
        
        setRenderer(mRenderer);
        
        
    }

    public void start() {
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            mRenderer.onTouchEvent(event);
            // Returning true claims the gesture so later move and up events keep arriving; an
            // exception hands it back to the parent.
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }
   
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {    	
        super.surfaceChanged(holder,format,width,height);
    }
    
}
