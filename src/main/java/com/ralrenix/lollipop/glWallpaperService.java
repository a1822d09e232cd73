/*
 * Runs LRenderer as a live wallpaper by giving each engine a GLSurfaceView subclass whose holder
 * is the engine's own surface holder, so GL draws into the wallpaper surface instead of a window.
 * onCreate wires the renderer in, then listens to the default shared preferences and calls
 * initObjects on every change. Visibility changes pause and resume the GL thread, touches go
 * straight to the renderer, and onDestroy stops the GL thread and unregisters the listener.
 */
package com.ralrenix.lollipop;

import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.ralrenix.lollipop.engine.LRenderer;

public final class glWallpaperService extends WallpaperService {


    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }


    private final class WallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

        private WallpaperSurfaceView mWallpaperSurfaceView;
        private LRenderer mRenderer;


        // GLSurfaceView that draws onto the wallpaper engine's surface
        private final class WallpaperSurfaceView extends GLSurfaceView {


            public WallpaperSurfaceView() {
                super(glWallpaperService.this);
            }


            @Override
            public final SurfaceHolder getHolder() {
                // This redirect is what points GLSurfaceView's surface callbacks and EGL surface
                // at the wallpaper; otherwise it would use its own holder, which here is never
                // attached to a window.
                return getSurfaceHolder();
            }

            public final void onDestroy() {
                // The view is never added to a window, so calling its detach hook directly is how
                // the GL render thread gets stopped.
                super.onDetachedFromWindow();
            }


        }


        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            mWallpaperSurfaceView = new WallpaperSurfaceView();

            mRenderer = new LRenderer(glWallpaperService.this);

            // Requests an OpenGL ES 1.x context; like any config choice, this must come before
            // setRenderer.
            mWallpaperSurfaceView.setEGLContextClientVersion(1);
            mWallpaperSurfaceView.setRenderer(mRenderer);
            mRenderer.initObjects();

            mWallpaperSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            // Keeps the EGL context across visibility pauses where the device allows, so GL
            // resources need not be recreated on resume.
            mWallpaperSurfaceView.setPreserveEGLContextOnPause(true);
            setTouchEventsEnabled(true);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(glWallpaperService.this);
            prefs.registerOnSharedPreferenceChangeListener(this);
            // Calling the listener directly with a null key runs the same reload path at startup
            // that later preference edits trigger.
            onSharedPreferenceChanged(prefs, null);


        }


        @Override
        public final void onDestroy() {
            super.onDestroy();
            mWallpaperSurfaceView.onDestroy();


            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(glWallpaperService.this);
            prefs.unregisterOnSharedPreferenceChangeListener(this);

            mRenderer = null;
            mWallpaperSurfaceView = null;


        }


        @Override
        public void onTouchEvent(MotionEvent me) {
        	mRenderer.onTouchEvent(me);
        }


        @Override
        public final void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                mWallpaperSurfaceView.onResume();
            } else {
                mWallpaperSurfaceView.onPause();
            }
        }


        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        	mRenderer.initObjects();
        }




    }
}
