/*
 * Callback for a fling, given both motion events and x, y velocities.
 */
package ui.callback;

import android.view.MotionEvent;

public interface FlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
