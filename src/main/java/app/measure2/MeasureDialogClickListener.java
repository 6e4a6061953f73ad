/*
 * Dialog button listener that dismisses the dialog and finishes the activity hosting one of two AR
 * measuring fragments. The constructor overload that is called fixes both the fragment kind and
 * the cast that onClick applies later.
 */
package app.measure2;

import android.content.DialogInterface;

import com.zaltevio.recognize.ui.fragment.area.ArMeasureAreaFragment;
import com.zaltevio.recognize.ui.fragment.area.ArMeasureLengthFragment;

public final class MeasureDialogClickListener implements DialogInterface.OnClickListener {
    // 0 for the area fragment, 1 for the length fragment
    public final int type;
    /**
     * Held as Object so one field can serve both fragment types. The type field decides which cast
     * onClick uses.
     */
    public final Object fragment;

    public MeasureDialogClickListener(ArMeasureAreaFragment fragment) {
        this.type = 0;
        this.fragment = fragment;
    }

    public MeasureDialogClickListener(ArMeasureLengthFragment fragment) {
        this.type = 1;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                // The unsupported-AR tip's confirm: close it and the host activity.
                dialog.dismiss();
                ((ArMeasureAreaFragment) this.fragment).getBaseActivity().finish();
                return;
            // Type 1 comes from the length-fragment constructor and does the same
            // dismiss-then-finish as the area case.
            default:
                dialog.dismiss();
                ((ArMeasureLengthFragment) this.fragment).getBaseActivity().finish();
                return;
        }
    }
}
