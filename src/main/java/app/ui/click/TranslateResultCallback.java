/*
 * Applies the result of translating one record shown in VoiceHomeTwoActivity. On success the text
 * is stored with state 0 and the row becomes the adapter's auto-play position. On failure a toast
 * is shown and the state becomes 2. In both cases the visible row is refreshed, the record is
 * saved to the database and the loading indicator is hidden.
 */
package app.ui.click;

import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.network.component.TranslateCallback;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;
import com.hd.trans.ui.base.TransInit;

import app.util4.ToastHelper;

public class TranslateResultCallback implements TranslateCallback {
    public final VoiceHomeTwoActivity activity;
    public final TranslateRecord record;

    public TranslateResultCallback(VoiceHomeTwoActivity activity, TranslateRecord record) {
        this.activity = activity;
        this.record = record;
    }


    @Override
    public void onTranslateCompleted(String translation) {
        record.setContentTranslate(translation);
        record.setTranslateState(0);
        // indexOf gives -1 when the record is no longer in the list, for example after a clear,
        // and then only the database is updated.
        int position = activity.recordAdapter.getData().indexOf(record);
        if (position != -1) {
            if (activity.recordAdapter.autoPlayPosition != position) {
                activity.recordAdapter.autoPlayPosition = position;
            }
            activity.recordAdapter.setData(position, record);
        }
        DataBaseMgr.getInstance().updateTranslateRecord(record);
        TransInit.getTrackerListener().view("语音翻译结果");
        activity.hideLoading();
    }

    @Override
    public void onTranslateFailed(int code, String error) {
        ToastHelper.showToast(R.string.fanyi_faith_tip);
        record.setTranslateState(2);
        int position = activity.recordAdapter.getData().indexOf(record);
        if (position != -1) {
            activity.recordAdapter.setData(position, record);
        }
        DataBaseMgr.getInstance().updateTranslateRecord(record);
        activity.hideLoading();
    }
}
