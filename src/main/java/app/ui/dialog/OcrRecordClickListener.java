/*
 * Handles taps in an OCR record's popup menu. Type 0 only closes the popup. Type 1 closes it and
 * asks the home click handler to rename the popup's record, and any other type closes it and asks
 * for deletion. Both rename and delete pass the record's list position.
 */
package app.ui.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.model.bean.RCOcrRecordBean;

public final class OcrRecordClickListener implements View.OnClickListener {
    /**
     * 0 closes only, 1 renames, and any other value deletes.
     */
    public final int type;
    public final MenuPopup popup;

    public OcrRecordClickListener(MenuPopup typeRecognizePopup, int i) {
        this.type = i;
        this.popup = typeRecognizePopup;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        MenuPopup typeRecognizePopup = this.popup;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeRecognizePopup, "this$0");
                typeRecognizePopup.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeRecognizePopup, "this$0");
                typeRecognizePopup.dismiss();
                // The record and position are read after dismiss, so dismiss must leave them
                // intact.
                RCOcrRecordBean record = typeRecognizePopup.getOcrRecord();
                // With no record the popup still closes, but no callback fires.
                if (record != null) {
                    typeRecognizePopup.getHomeClick().onRecordRename(record, typeRecognizePopup.getPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeRecognizePopup, "this$0");
                typeRecognizePopup.dismiss();
                RCOcrRecordBean rCOcrRecordBean = typeRecognizePopup.getOcrRecord();
                if (rCOcrRecordBean != null) {
                    typeRecognizePopup.getHomeClick().onRecordDelete(rCOcrRecordBean, typeRecognizePopup.getPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
