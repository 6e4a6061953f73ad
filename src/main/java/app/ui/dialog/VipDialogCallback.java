/*
 * Injection hook that HiltFragmentBase calls once with the attaching UpgradeVipDialog.
 */
package app.ui.dialog;

import com.zaltevio.recognize.ui.dialog.UpgradeVipDialog;

public interface VipDialogCallback {
    void bindDialog(UpgradeVipDialog upgradeVipDialog);
}
