/*
 * Checks Camera's easing with plain JUnit: each move covers part of the remaining distance, the
 * camera snaps when close, and with return-to-initial set it heads back to its initial position
 * after a run of moves.
 */
package com.ralrenix.lollipop.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CameraTest {

    @Test
    public void easesTowardsTheTargetAndSnapsOntoIt() {
        Camera camera = new Camera(0, 0, 0);
        camera.setTarget(100, 0, 0);
        camera.move();
        // The first move covers 5% of the 100-unit gap.
        assertEquals(5, camera.x, 1e-9);
        for (int i = 0; i < 1000; i++) {
            camera.move();
        }
        // Within 0.001 the target snaps onto the position, and the camera rests there.
        double rest = camera.x;
        assertEquals(100, rest, 0.001);
        camera.move();
        // Delta 0: once snapped, a move changes x not at all.
        assertEquals(rest, camera.x, 0);
    }

    @Test
    public void turnsBackToItsInitialPositionOnTheTwentyFifthMove() {
        Camera camera = new Camera(0, 0, 0);
        camera.setInitialPosition(-10, 0, 0);
        camera.setTarget(100, 0, 0);
        camera.setReturnToInitial(true);
        double previous = camera.x;
        for (int i = 1; i < 25; i++) {
            camera.move();
            assertTrue("move " + i + " still heads for the target", camera.x > previous);
            previous = camera.x;
        }
        camera.move();
        assertTrue("the 25th move turns it back", camera.x < previous);
        assertTrue(camera.isReturnToInitial());
        for (int i = 0; i < 10000; i++) {
            camera.move();
        }
        assertEquals(-10, camera.x, 0.001);
        // The flag stays set while returning and is cleared once the camera arrives.
        assertFalse(camera.isReturnToInitial());
    }

    @Test
    public void turnsBackEvenWhenAlreadyAtItsTarget() {
        Camera camera = new Camera(0, 0, 0);
        camera.setInitialPosition(-10, 0, 0);
        // Without setTarget the return still runs.
        camera.setReturnToInitial(true);
        for (int i = 0; i < 10000; i++) {
            camera.move();
        }
        assertEquals(-10, camera.x, 0.001);
    }
}
