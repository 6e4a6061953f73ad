/*
 * Handles the two buttons of the record-rename popup. Type 0 hides the keyboard and closes the
 * popup. Any other type applies the trimmed input as the record's new name, then hands the rename
 * to the record view model when allowEmpty is set; otherwise it closes the popup and runs its
 * confirm callback.
 */
package app.ui.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.model.bean.RCOcrRecordBean;
import com.zaltevio.recognize.ui.dialog.RCUpdateNewFolderCallback;
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel;
import com.zaltevio.recognize.ui.viewmodel.RenameKt;

import java.util.Objects;

import app.util2.CoreUtil;

public final class RenameClickListener implements View.OnClickListener {
    public final int type;
    public final RenameRecordPopup dialog;

    public RenameClickListener(RenameRecordPopup popup, int i) {
        this.type = i;
        this.dialog = popup;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        RenameRecordPopup popup = this.dialog;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "this$0");
                CoreUtil.hideSoftInput(popup.binding.inputField);
                popup.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "this$0");
                // Outer whitespace is removed, so "  Scan 2 " becomes "Scan 2"; an empty result is
                // still applied.
                String newName = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(popup.binding.inputField.getText())).toString();
                // The old name is kept before the overwrite so the rename callback receives it
                // along with the popup.
                String recordName = popup.record.getRecordName();
                // The record changes in place on both paths, before the rename call or the confirm
                // callback runs.
                popup.record.setRecordName(newName);
                if (popup.allowEmpty) {
                    RecordViewModel recordViewModel = popup.viewModel;
                    RCOcrRecordBean rCOcrRecordBean = popup.record;
                    RCUpdateNewFolderCallback renameRecordCallback = new RCUpdateNewFolderCallback(popup, recordName);
                    Objects.requireNonNull(recordViewModel);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rCOcrRecordBean, "record");
                    RenameKt.rename(recordViewModel, rCOcrRecordBean, renameRecordCallback);
                } else {
                    // Without allowEmpty the popup closes and confirms locally, with no view-model
                    // call.
                    CoreUtil.hideSoftInput(popup.binding.inputField);
                    popup.dismiss();
                    popup.onConfirm.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
