/*
 * Display listener that sets a flag on any display change and ignores additions and removals; it
 * captures the default display once when built.
 */
package ar.bravotix;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.WindowManager;

public class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final Context context;

    public static final String className = DisplayChangeListener.class.getSimpleName();
    /**
     * Set true on any display change; nothing in this class sets it back to false.
     */
    public boolean changed;
    public int displayId;
    public int displayIndex;

    public final Display display;

    public DisplayChangeListener(Context context) {
        this.context = context;
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        if (windowManager != null) {
            // display is final, so both branches must assign it; it stays null when no
            // WindowManager is available.
            this.display = windowManager.getDefaultDisplay();
        } else {
            this.display = null;
        }
    }

    @Override
    public void onDisplayAdded(int i) {

    }

    @Override
    public void onDisplayRemoved(int i) {

    }

    @Override
    public void onDisplayChanged(int i) {
        changed = true;

    }
}
