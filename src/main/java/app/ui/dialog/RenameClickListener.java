package app.ui.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.SearchInputBinding2;
import app.util2.CoreUtil;

/**
 * Type 0 cancels and hides the keyboard. Any other type confirms the name typed in inputField.
 */
public final class RenameClickListener implements View.OnClickListener {
    public final int type;
    public final CreateFolderPopup2 dialog;

    public RenameClickListener(CreateFolderPopup2 createFolderPopup2, int i) {
        this.type = i;
        this.dialog = createFolderPopup2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        CreateFolderPopup2 popup = this.dialog;
        switch (i) {
            case 0:
                CreateFolderPopup2 createFolderPopup2 = popup;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createFolderPopup2, "this$0");
                CoreUtil.hideSoftInput(((SearchInputBinding2) createFolderPopup2.binding).inputField);
                createFolderPopup2.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "this$0");
                popup.confirmRename();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
