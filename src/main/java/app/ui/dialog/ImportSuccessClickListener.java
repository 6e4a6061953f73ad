/*
 * Forwards a tap on one of the import-success dialog's menu entries to its onMenuClick with the
 * HomeMenu captured at construction, then records the click for SensorsData tracking.
 */
package app.ui.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.model.bean.HomeMenu;
import com.zaltevio.recognize.ui.dialog.ImportSuccessDialog;

public final class ImportSuccessClickListener implements View.OnClickListener {
    /**
     * Only picks the null-check label, $first for 0 and $second otherwise; both branches forward
     * the same bound menu, so they behave the same.
     */
    public final int type;
    public final ImportSuccessDialog dialog;
    public final HomeMenu menu;

    public ImportSuccessClickListener(ImportSuccessDialog importSuccessDialog, HomeMenu homeMenu, int i) {
        this.type = i;
        this.dialog = importSuccessDialog;
        this.menu = homeMenu;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ImportSuccessDialog importSuccessDialog = this.dialog;
        HomeMenu homeMenu = this.menu;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(importSuccessDialog, "this$0");
                // A null dialog or menu throws here, before onMenuClick runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeMenu, "$first");
                importSuccessDialog.onMenuClick(homeMenu);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(importSuccessDialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeMenu, "$second");
                importSuccessDialog.onMenuClick(homeMenu);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
