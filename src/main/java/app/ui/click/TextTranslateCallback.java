/*
 * Receives the outcome of translating the given source text on the text home screen. On success,
 * it stores the source text on the activity and ends loading. It builds a non-voice, uncollected
 * TranslateRecord with the current language pair and timestamp, and saves it to the database. It
 * then refreshes the records, puts the new record at the front of the in-memory list, selects it
 * and scrolls to the top. On failure, it clears the source text, resets the translate state and
 * shows a failure toast.
 */
package app.ui.click;

import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.network.component.TranslateCallback;
import com.hd.trans.ui.activity.TextHomeActivity;
import com.hd.trans.ui.base.TransInit;

import java.util.List;

public class TextTranslateCallback implements TranslateCallback {
    public final TextHomeActivity activity;
    public final String text;

    public TextTranslateCallback(TextHomeActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onTranslateCompleted(String data) {
        activity.originalText = text;
        activity.hideLoading();
        // Success sets translate state 2, where failure below sets 0.
        activity.operateComponent.setTranslateState(2);
        TranslateRecord record = new TranslateRecord();
        record.setIsVoice(false);
        record.setIsNation(TextHomeActivity.isNation);
        record.setIsCollected(false);
        // The language pair is read from the operate component when the result arrives, not when
        // the request was sent.
        record.setLanguageFrom(activity.operateComponent.getLanguageFrom().getValue());
        record.setLanguageTo(activity.operateComponent.getLanguageTo().getValue());
        record.setContentOrig(text);
        record.setContentTranslate(data);
        record.setTriggerTime(System.currentTimeMillis());
        DataBaseMgr instance = DataBaseMgr.getInstance();
        instance.isContain(record);
        instance.addTranslateRecord(record);
        activity.refreshRecords();
        // The tracked view name is one of two labels chosen by isNation, each followed by the same
        // result suffix.
        TransInit.getTrackerListener().view((TextHomeActivity.isNation ? "民族语言翻译" : "文本翻译") + "结果");
        List<TranslateRecord> newList = activity.operateComponent.getListTranslateRecord().getValue();
        // Inserting at index 0 puts the newest record first; the list held by the component is
        // changed in place, with no new value set on it.
        newList.add(0, record);
        activity.operateComponent.setOperateRecord(record);
        activity.scrollToTop();
    }

    @Override
    public void onTranslateFailed(int errorCode, String errorMessage) {
        activity.originalText = "";
        activity.hideLoading();
        activity.operateComponent.setTranslateState(0);
        // The toast is created once and cached on the activity, so repeated failures reuse one
        // Toast instance.
        if (activity.toast == null) {
            activity.toast = Toast.makeText(activity, R.string.fanyi_faith_tip, Toast.LENGTH_SHORT);
        }
        activity.toast.show();
    }
}
