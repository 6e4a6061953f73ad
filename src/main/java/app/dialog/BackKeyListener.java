/*
 * Consumes only the back key's ACTION_UP while the owning BaseBindingDialog disallows back. Every
 * other key, and back's ACTION_DOWN, returns false and gets default handling.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final BaseBindingDialog owner;

    public BackKeyListener(BaseBindingDialog baseBindingDialog) {
        this.owner = baseBindingDialog;
    }

    // 返回键抬起且不允许返回关闭时，拦截该事件
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
        return i == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !this.owner.isBackPressEnabled();
    }
}
