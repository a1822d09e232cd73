/*
 * Brings up the live wallpaper's engine and renderer before each test, then drives frames,
 * touches, preference changes and shutdown by calling the renderer and engine directly on the test
 * thread. The renderer is read out of the engine's private mRenderer field, and every GL call
 * lands in gpu, whose per-method call lists the assertions inspect. endWallpaper destroys the
 * engine unless a test already did so and cleared renderer.
 */
package com.ralrenix.lollipop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.ralrenix.lollipop.engine.LRenderer;
import com.ralrenix.lollipop.stubs.RecordingGL;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the wallpaper as the system does: the service's engine is created, made visible, and its
 * renderer is handed the surface and frames through the GPU stand-in, as the GL thread would.
 * This test is also the start command of the README.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private WallpaperService.Engine engine;
    private LRenderer renderer;
    private final RecordingGL gpu = new RecordingGL();

    @Before
    public void startWallpaper() throws Exception {
        // setupService creates the service and calls its onCreate.
        glWallpaperService service = Robolectric.setupService(glWallpaperService.class);
        engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        // getDeclaredField looks only at the engine's own class, so moving mRenderer to a
        // superclass makes this throw NoSuchFieldException.
        Field field = engine.getClass().getDeclaredField("mRenderer");
        field.setAccessible(true);
        renderer = (LRenderer) field.get(engine);
        renderer.onSurfaceCreated(gpu.gl, null);
        renderer.onSurfaceChanged(gpu.gl, 1080, 1920);
    }

    @After
    public void endWallpaper() {
        // null means the test already destroyed the engine itself.
        if (renderer != null) {
            engine.onDestroy();
        }
    }

    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            renderer.onDrawFrame(gpu.gl);
        }
    }

    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, action, x, 500, 0));
    }

    private void storeTheme(int theme) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putInt("theme", theme).commit();
        // commit writes synchronously; idling the main looper runs any callbacks queued there, so
        // the running scene sees the theme before the next frame.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long aliveGLThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("GLThread") && thread.isAlive()).count();
    }

    private static void assertArgs(RecordingGL.Call call, float... expected) {
        for (int i = 0; i < expected.length; i++) {
            // Only the first expected.length arguments are checked, each within 1e-6.
            assertEquals(call.name + " argument " + i, expected[i], (Float) call.args[i], 1e-6f);
        }
    }

    @Test
    public void framesDrawTheSceneInTheRedTheme() {
        frames(2);
        List<RecordingGL.Call> clears = gpu.calls("glClearColor");
        assertEquals(2, clears.size());
        assertArgs(clears.get(1), 0.80f, 0.20f, 0.28f, 1f);
        // Two light planes and 24 lollipops of a shadow and a candy each, every frame
        assertEquals(2 * (2 + 24 * 2), gpu.calls("glDrawElements").size());
        assertEquals("each texture is uploaded once", 2 + 24 * 2, gpu.calls("glGenTextures").size());
    }

    @Test
    public void dragPansTheCameraWithinItsRangeAndEasesBack() {
        // One frame first, so start is the camera's position once the scene is running.
        frames(1);
        double start = renderer.camera.x;
        touch(MotionEvent.ACTION_DOWN, 900);
        // An 800-pixel drag to the left; the 30 frames let the camera ease toward the new target.
        touch(MotionEvent.ACTION_MOVE, 100);
        frames(30);
        double panned = renderer.camera.x;
        assertTrue("the drag moves the camera", panned > start + 1);
        assertTrue("x stays within 0..24*GLOBAL_SCALE", panned <= 24 * LRenderer.GLOBAL_SCALE + 1e-6);

        touch(MotionEvent.ACTION_UP, 100);
        frames(60);
        assertTrue("after the release it eases back", renderer.camera.x < panned);
    }

    @Test
    public void storedThemeRebuildsTheRunningScene() {
        storeTheme(4);
        // Drops calls from setup and the theme change, so get(1) is the second of the two new
        // frames.
        gpu.calls.clear();
        frames(2);
        assertArgs(gpu.calls("glClearColor").get(1), 0.20f, 0.20f, 0.20f, 1f);
        int dimmed = 0;
        for (RecordingGL.Call color : gpu.calls("glColor4f")) {
            // Exact float match; 0.6f is how dimmed candies are picked out from other glColor4f
            // calls.
            if ((Float) color.args[0] == 0.6f) {
                assertArgs(color, 0.6f, 0.6f, 0.6f, 1f);
                dimmed++;
            }
        }
        assertEquals("all 24 candies dimmed, in both frames", 2 * 24, dimmed);
    }

    @Test
    public void hidesShowsAndEnds() {
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        // Counted before destroy because GL threads of earlier tests may still be alive; exactly
        // one fewer is expected after.
        long glThreads = aliveGLThreads();
        engine.onDestroy();
        // The GL thread reports its exit just before it ends, so it is given a moment to end.
        long deadline = System.currentTimeMillis() + 2000;
        while (aliveGLThreads() >= glThreads && System.currentTimeMillis() < deadline) {
            Thread.yield();
        }
        assertEquals("its GL thread stops", glThreads - 1, aliveGLThreads());
        LRenderer ended = renderer;
        // Cleared so endWallpaper does not destroy the engine a second time.
        renderer = null;
        storeTheme(2);
        // 1 is the red theme the renderer started with, so the stored 2 never reached it after
        // destroy.
        assertEquals("a preference change no longer reaches the renderer", 1, ended.theme);
    }
}
