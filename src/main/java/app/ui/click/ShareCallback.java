/*
 * When a share item is picked, fetches the record at the stored adapter position and hands it, the
 * dialog and the chosen item to RecordShareListener.shareRecord.
 */
package app.ui.click;

import android.app.Dialog;

import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.ShareDialog;
import com.hd.trans.framework.languages.ShareResultAdapter;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;

import app.trans.core.ui.listener.RecordShareListener;

/**
 * The two-sided voice screen's share entry for one record: shares it as the voice screen does.
 */
public class ShareCallback implements ShareDialog.ShareItemListener {
    public final VoiceHomeTwoActivity activity;
    public final int position;

    public ShareCallback(VoiceHomeTwoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onShareItemSelected(Dialog dialog, ShareResultAdapter adapter, int item) {
        // The position is read when the item is selected, so the record is whatever the adapter
        // holds there at that moment.
        RecordShareListener.shareRecord(activity, (TranslateRecord) activity.recordAdapter.getItem(position), dialog, item);
    }
}
