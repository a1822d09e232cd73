/*
 * A plain mutable holder for one touch gesture's count, times, first and last coordinates, and
 * offset.
 */
package com.ralrenix.lollipop;

public class TouchMoveDetection {
    public int actionCount;
    public long startTime;
    public long endTime;
    public float lastX;
    public float lastY;
    public float firstX;
    public float firstY;
    public float offset;
}
