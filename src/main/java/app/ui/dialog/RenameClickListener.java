package app.ui.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.model.bean.RCOcrRecordBean;
import com.zaltevio.recognize.ui.dialog.RCUpdateNewFolderCallback;
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel;
import com.zaltevio.recognize.ui.viewmodel.RenameKt;

import java.util.Objects;

import app.ui.binding.SearchInputBinding2;
import app.util2.CoreUtil;

/**
 * Type 0 cancels and hides the keyboard. Any other type confirms the name typed in inputField.
 */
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
                RenameRecordPopup createFolderPopup2 = popup;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createFolderPopup2, "this$0");
                CoreUtil.hideSoftInput(((SearchInputBinding2) createFolderPopup2.binding).inputField);
                createFolderPopup2.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                RenameRecordPopup createFolderPopup22 = popup;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createFolderPopup22, "this$0");
                String newName = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(((SearchInputBinding2) createFolderPopup22.binding).inputField.getText())).toString();
                // The old name is read before the record is overwritten, so the rename callback
                // can be given the previous value.
                String recordName = createFolderPopup22.record.getRecordName();
                // The record is renamed in memory before either branch runs, even when onConfirm
                // is what handles the result.
                createFolderPopup22.record.setRecordName(newName);
                // When allowEmpty is set, the rename runs in the view model's scope and this
                // dialog stays open. Otherwise the keyboard is hidden, the dialog closes and
                // onConfirm fires.
                if (createFolderPopup22.allowEmpty) {
                    RecordViewModel recordViewModel = createFolderPopup22.viewModel;
                    RCOcrRecordBean rCOcrRecordBean = createFolderPopup22.record;
                    RCUpdateNewFolderCallback renameRecordCallback = new RCUpdateNewFolderCallback(createFolderPopup22, recordName);
                    Objects.requireNonNull(recordViewModel);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rCOcrRecordBean, "record");
                    RenameKt.rename(recordViewModel, rCOcrRecordBean, renameRecordCallback);
                } else {
                    CoreUtil.hideSoftInput(((SearchInputBinding2) createFolderPopup22.binding).inputField);
                    createFolderPopup22.dismiss();
                    createFolderPopup22.onConfirm.invoke();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
