package app.base.lib.ui.dialog;

import com.hd.trans.framework.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import app.base.lib.ui.model.ShareItem;

/**
 * What the share dialog offers (its entries; the default three when empty), its colour, and who is told
 * which entry was picked.
 */
public class ShareDialogParams {
    public List<ShareItem> items = new ArrayList<>();
    public int primaryColor;
    public ShareDialog.ShareItemListener shareListener;
}
