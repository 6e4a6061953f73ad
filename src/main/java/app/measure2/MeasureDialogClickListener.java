package app.measure2;

import android.content.DialogInterface;

import com.zaltevio.recognize.ui.fragment.area.ArMeasureAreaFragment;
import com.zaltevio.recognize.ui.fragment.area.ArMeasureAreaFragment$mCommonTips$2;
import com.zaltevio.recognize.ui.fragment.area.ArMeasureLengthFragment;
import com.zaltevio.recognize.ui.fragment.area.ArMeasureLengthFragment$mCommonTips$2;

/**
 * One listener class serves both measure fragments, and type picks which fragment's lambda handles
 * the click.
 */
public final class MeasureDialogClickListener implements DialogInterface.OnClickListener {
    // 0 for the area fragment, 1 for the length fragment
    public final int type;
    /**
     * Held as Object, so onClick's cast is only valid while type matches the constructor that
     * stored it.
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
                ArMeasureAreaFragment$mCommonTips$2.invoke$lambda_0((ArMeasureAreaFragment) this.fragment, dialog, which);
                return;
            // Any type but 0 goes to the length fragment, and the constructors only ever set 0 or
            // 1.
            default:
                ArMeasureLengthFragment$mCommonTips$2.invoke$lambda_0((ArMeasureLengthFragment) this.fragment, dialog, which);
                return;
        }
    }
}
