/*
 * Dialog key listener that consumes the back key, so back presses don't act on the dialog. Every
 * other key passes through.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public BackKeyListener() {}

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true marks the event as handled. The action isn't checked, so both the down
        // and the up event of back are consumed.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
