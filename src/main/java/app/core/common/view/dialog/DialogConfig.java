package app.core.common.view.dialog;

import com.hd.trans.framework.dialog.ConfirmDialog;

/**
 * What a ConfirmDialog shows (title, message, confirm colour) and what its two buttons run.
 */
public class DialogConfig {
    public String title;
    public String message;
    public int color;
    public boolean hasColor;
    public ConfirmDialog.ConfirmDialogCallback confirmCallback;
    public ConfirmDialog.ConfirmDialogCallback cancelCallback;
}
