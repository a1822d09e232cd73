/*
 * Opens the preview screen, hands the viewer's renderer a surface and one frame by hand, and
 * checks that a leftward drag moves the camera and that the frame draws every mesh once.
 */
package com.ralrenix.lollipop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ralrenix.lollipop.stubs.RecordingGL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    private static MotionEvent touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        // y is fixed at 400; the test varies x only.
        return MotionEvent.obtain(now, now, action, x, 400, 0);
    }

    @Test
    public void previewRendersTheSceneAndPansOnTouch() {
        Activity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        ViewGroup content = preview.findViewById(android.R.id.content);
        MaterialGLViewer viewer = (MaterialGLViewer) content.getChildAt(0);

        // Before onSurfaceCreated the viewer declines touches.
        assertFalse("a touch before the surface exists", viewer.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 400)));

        RecordingGL gpu = new RecordingGL();
        viewer.mRenderer.onSurfaceCreated(gpu.gl, null);
        viewer.mRenderer.onSurfaceChanged(gpu.gl, 480, 800);
        double start = viewer.mRenderer.camera.x;
        assertTrue(viewer.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 400)));
        // A 50-pixel move to the left must raise camera.x.
        assertTrue(viewer.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 350)));
        viewer.mRenderer.onDrawFrame(gpu.gl);

        assertTrue("the drag moves the camera", viewer.mRenderer.camera.x > start);
        // One frame: 2 light planes plus a shadow and a candy for each of 24 lollipops, 50 draws.
        assertEquals(2 + 24 * 2, gpu.calls("glDrawElements").size());
    }
}
