/*
 * Turns a tap on one of the upgrade dialog's two payment options into a payment-method selection
 * on its view model, then records the click for tracking.
 */
package app.ui.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.model.bean.RCPayWay;
import com.zaltevio.recognize.ui.dialog.UpgradeVipDialog;

public final class PayWayClickListener implements View.OnClickListener {
    public final int type;
    public final UpgradeVipDialog dialog;

    public PayWayClickListener(UpgradeVipDialog upgradeVipDialog, int i) {
        this.type = i;
        this.dialog = upgradeVipDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        UpgradeVipDialog upgradeVipDialog = this.dialog;
        switch (i) {
            // Type 0 selects RCPayWay.ALI, and every other value, not just 1, selects WECHAT.
            // VipStateObserver's default branch maps these same two values to leftIcon and
            // rightIcon.
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(upgradeVipDialog, "this$0");
                upgradeVipDialog.getViewModel().selectPayWay(RCPayWay.ALI);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(upgradeVipDialog, "this$0");
                upgradeVipDialog.getViewModel().selectPayWay(RCPayWay.WECHAT);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
