/*
 * Handles the cancel and confirm buttons of the folder-name dialog; cancel hides the keyboard and
 * closes. Confirm closes with no callback if the text is unchanged. If the name already exists in
 * ticketList, it shows a toast and keeps the dialog open. Otherwise it closes and passes the new
 * name and the dialog's position to onConfirm.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import pdf.util.PdfUtils;
import app.util2.CoreUtil;

public final class RenameConfirmListener implements View.OnClickListener {
    public final int type;
    public final CreateFolderDialog dialog;

    public RenameConfirmListener(CreateFolderDialog createFolderDialog, int i) {
        this.type = i;
        this.dialog = createFolderDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        CreateFolderDialog createFolderDialog = this.dialog;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createFolderDialog, "this$0");
                CoreUtil.hideSoftInput(createFolderDialog.binding.inputField);
                createFolderDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createFolderDialog, "this$0");
                String text = String.valueOf(createFolderDialog.binding.inputField.getText());
                // TextUtils.equals also treats two nulls as equal. For example, initial "Docs"
                // with input "Docs" just closes, while input "Work" already in ticketList shows
                // the toast and leaves the dialog open.
                if (TextUtils.equals(createFolderDialog.initialText, text)) {
                    CoreUtil.hideSoftInput(createFolderDialog.binding.inputField);
                    createFolderDialog.dismiss();
                } else if (createFolderDialog.editViewModel.containsTitle(createFolderDialog.ticketList, text)) {
                    PdfUtils.showToast("名称重复");
                } else {
                    CoreUtil.hideSoftInput(createFolderDialog.binding.inputField);
                    createFolderDialog.dismiss();
                    createFolderDialog.onConfirm.invoke(text, createFolderDialog.position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
