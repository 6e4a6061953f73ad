/*
 * Pairs a touch MotionEvent with the id of the pointer it concerns.
 */
package ar.bravotix;

import android.view.MotionEvent;

/**
 * 触屏事件model
 */
public class TouchRecord {
    public MotionEvent event;
    public int pointerId;
}
