/*
 * Reacts to the upgrade-VIP dialog's observed state with one Observer class whose constructor type
 * sets what each value means. Type 0 shows or hides the loading dialog. Type 1, on a true value,
 * sends a user who still needs virtual binding to the login page. Any other type shows the chosen
 * payment method on the two pay icons.
 */
package app.ui.dialog;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.zaltevio.recognize.model.bean.RCPayWay;
import com.zaltevio.recognize.ui.dialog.UpgradeVipDialog;

import app.dialog.BaseBindingDialog;
import app.ui.binding.ContentLayoutBinding;
import app.settings.SettingsStore;
import app.util.FontUtils;

public final class VipStateObserver implements Observer {
    public final int type;
    public final UpgradeVipDialog dialog;

    public VipStateObserver(UpgradeVipDialog upgradeVipDialog, int i) {
        this.type = i;
        this.dialog = upgradeVipDialog;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.type;
        boolean selected = false;
        switch (i) {
            case 0:
                UpgradeVipDialog upgradeVipDialog = this.dialog;
                Boolean bool = (Boolean) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(upgradeVipDialog, "this$0");
                // A null Boolean throws here rather than counting as false. True shows the loading
                // dialog centred, and false dismisses it.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    upgradeVipDialog.getLoadingDialog().showCenter();
                    return;
                } else {
                    upgradeVipDialog.getLoadingDialog().dismiss();
                    return;
                }
            case 1:
                UpgradeVipDialog upgradeVipDialog2 = this.dialog;
                Boolean bool2 = (Boolean) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(upgradeVipDialog2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "it");
                // Only true does anything: it may open the login route with isBindMobile false,
                // then clears the pending-bind flag whether or not navigation happened. False is
                // ignored.
                if (bool2.booleanValue()) {
                    if (SettingsStore.INSTANCE.getUser().needBindVirtual()) {
                        Context requireContext = upgradeVipDialog2.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        FontUtils.navigateTo("/app/login").withBoolean("isBindMobile", false).navigation(requireContext);
                    }
                    upgradeVipDialog2.setBindPending(false);
                    return;
                }
                return;
            // Both the dialog and its binding are cast, so this branch needs the dialog's binding
            // to be a ContentLayoutBinding.
            default:
                BaseBindingDialog<?> baseBindingDialog = this.dialog;
                RCPayWay rCPayWay = (RCPayWay) value;
                // Exactly one icon is selected: rightIcon for WECHAT, leftIcon for ALI. Any other
                // value, including null, clears both.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseBindingDialog, "this$0");
                ((ContentLayoutBinding) baseBindingDialog.getBinding()).rightIcon.setSelected(rCPayWay == RCPayWay.WECHAT);
                ContentLayoutBinding contentLayoutBinding = (ContentLayoutBinding) baseBindingDialog.getBinding();
                if (rCPayWay == RCPayWay.ALI) {
                    selected = true;
                }
                contentLayoutBinding.leftIcon.setSelected(selected);
                return;
        }
    }
}
