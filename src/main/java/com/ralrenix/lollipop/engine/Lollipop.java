package com.ralrenix.lollipop.engine;

import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

// Lollipop: for drawing the lollipop with the shadow beneath it
public class Lollipop {
	
	// Local variables
	private Mesh lollipop = new Mesh(), shadow = new Mesh();
	
	// Constructor: provide a Bitmap with the lollipop and a Bitmap with the shadow
	public Lollipop (float width, float height, float scaleSize, float x, float z, float globalScale, float scaleZ,
			Bitmap image, Bitmap shadowImage) {
		// The quad hangs from y = 0 down to -height, centred on x. E.g. width 2, scaleSize 1.5
		// spans x from -1.5 to 1.5.
		float [] vertices = { -0.5f * width * scaleSize, 0, 0, 0.5f * width * scaleSize, 0, 0, -0.5f * width * scaleSize, -height * scaleSize, 0,
				0.5f * width * scaleSize, -height * scaleSize, 0 };
		short [] indices = {0, 2, 1, 1, 2, 3};
		lollipop.setIndices(indices);
		lollipop.setVertices(vertices);
		lollipop.setTextureRepeat(1, 1);
		lollipop.setTextureMode(Mesh.TextureMode.CLAMP_ALL);
		lollipop.loadBitmap(image);
		// The shadow gets the same x and z so it sits under the lollipop.
		lollipop.x = x * globalScale;
		lollipop.z = z * globalScale * scaleZ;
		
		// The shadow is twice the lollipop's width and lies flat at y = 0, reaching 0.5 *
		// scaleSize in z.
		float [] shadowVertices = { -1f * width * scaleSize, 0, 0, 1f * width * scaleSize, 0, 0,
				-1f * width * scaleSize, 0, 0.5f * scaleSize, 1f * width * scaleSize, 0, 0.5f * scaleSize };
		shadow.setIndices(indices);
		shadow.setVertices(shadowVertices);
		shadow.setTextureRepeat(1, 1);
		shadow.setTextureMode(Mesh.TextureMode.CLAMP_ALL);
		shadow.loadBitmap(shadowImage);
		shadow.x = x * globalScale;
		shadow.z = z * globalScale * scaleZ;
		
		shadow.setColor(1, 1, 1, 0.9f);
	}
	
	// Dim the lollipop: send a value between 0 and 1
	public void dim (float intensity) {
		// Alpha stays 1, so dimming only scales the colour.
		lollipop.setColor(intensity, intensity, intensity, 1.0f);
	}
	
	// Release the memory from the Lollipop
	public void release () {
		shadow.loadBitmap(null);
		lollipop.loadBitmap(null);
		shadow = null;
		lollipop = null;
	}
	
	// Draws the Lollipop
	public void draw (GL10 gl) {
		gl.glPushMatrix();
		// GL_ZERO adds none of the shadow's colour; it only darkens the background by its alpha.
		gl.glBlendFunc(GL10.GL_ZERO, GL10.GL_ONE_MINUS_SRC_ALPHA);
		shadow.draw(gl);
		gl.glPopMatrix();
		gl.glPushMatrix();
		// The full source colour is added over a background scaled by 1 - alpha, drawn after the
		// shadow so it covers it.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		lollipop.draw(gl);
		gl.glPopMatrix();
	}
}
