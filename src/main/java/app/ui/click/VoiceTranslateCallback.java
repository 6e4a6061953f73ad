/*
 * Applies a translation result to a voice TranslateRecord that is already in the list. On success,
 * it cancels any visible toast, stores the translated text, sets state 0, refreshes the whole
 * list, updates the database, tracks a result view and ends loading. On failure, it shows a cached
 * failure toast and sets state 2. It then refreshes only that row if the record is still listed,
 * updates the database and ends loading.
 */
package app.ui.click;

import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.network.component.TranslateCallback;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.base.TransInit;

public class VoiceTranslateCallback implements TranslateCallback {
    public final VoiceHomeActivity activity;
    public final TranslateRecord record;

    public VoiceTranslateCallback(VoiceHomeActivity activity, TranslateRecord record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void onTranslateCompleted(String data) {
        if (activity.toast != null) {
            activity.toast.cancel();
        }
        record.setContentTranslate(data);
        // Here success sets state 0 and failure sets 2, the reverse of the text screen's translate
        // callback.
        record.setTranslateState(0);
        activity.adapter.notifyDataSetChanged();
        DataBaseMgr.getInstance().updateTranslateRecord(record);
        TransInit.getTrackerListener().view("语音翻译结果");
        activity.hideLoading();
    }

    @Override
    public void onTranslateFailed(int errorCode, String errorMessage) {
        if (activity.toast == null) {
            activity.toast = Toast.makeText(activity, R.string.fanyi_faith_tip, Toast.LENGTH_SHORT);
        }
        activity.toast.show();
        record.setTranslateState(2);
        // indexOf compares with equals; if the record is no longer in the adapter, it returns -1
        // and the row refresh is skipped.
        int i = activity.adapter.getData().indexOf(record);
        if (i != -1) {
            activity.adapter.setData(i, record);
        }
        // The database update runs whether or not the record was still listed.
        DataBaseMgr.getInstance().updateTranslateRecord(record);
        activity.hideLoading();
    }
}
