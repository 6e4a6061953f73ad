/*
 * Handles a click on a dialog button for a JzvdStd player and picks one of two actions by the type
 * given at construction. Either way it dismisses the dialog first and reports the click through
 * SensorsDataAutoTrackHelper.trackDialog last.
 */
package app.ui.click2;

import android.content.DialogInterface;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Objects;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final JzvdStd jzvdStd;

    public final int type;

    public DialogClickListener(JzvdStd jzvdStd, int type) {
        this.type = type;
        this.jzvdStd = jzvdStd;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int intValue) {
        // Type 0 sets the static flag Jzvd.OoooOoO to true. It then clicks the player's OooOOO
        // view when the player's OooO0oO field is 6, and calls Oooo0 otherwise. Every other type
        // calls the static Jzvd.OooOo0O and then OooO0OO on the player.
        switch (this.type) {
            case 0:
                JzvdStd jzvdStd = this.jzvdStd;
                int i = JzvdStd.o00000Oo;
                // A null player throws NullPointerException here, before the dialog is dismissed
                // or the click is tracked.
                Objects.requireNonNull(jzvdStd);
                dialogInterface.dismiss();
                Jzvd.OoooOoO = true;
                if (jzvdStd.OooO0oO == 6) {
                    jzvdStd.OooOOO.performClick();
                } else {
                    jzvdStd.Oooo0();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, intValue);
                return;
            default:
                Jzvd jzvd = this.jzvdStd;
                int j = JzvdStd.o00000Oo;
                Objects.requireNonNull(jzvd);
                dialogInterface.dismiss();
                Jzvd.OooOo0O();
                jzvd.OooO0OO();
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, intValue);
                return;
        }
    }
}
