package app.ui.observers;

import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.EditorDlg;
import com.hd.trans.ui.activity.ItemEditListener;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;

/**
 * Listener for EditorDlg confirm callback.
 */
public final class RecordEditListener implements EditorDlg.EditorConfirmListener {

    /**
     * Set only by the constructor overload: 0 pairs with the voice screen's ItemEditListener and 1
     * with the second voice screen's. This pairing keeps the casts in onConfirm matching.
     */
    public final int type;
    public final Object target;
    public final TranslateRecord record;
    public final int position;

    public RecordEditListener(ItemEditListener listener, TranslateRecord record, int position) {
        this.type = 0;
        this.target = listener;
        this.record = record;
        this.position = position;
    }

    public RecordEditListener(VoiceHomeTwoActivity.ItemEditListener listener, TranslateRecord record, int position) {
        this.type = 1;
        this.target = listener;
        this.record = record;
        this.position = position;
    }

    @Override
    public final void onConfirm(String text) {
        // The edited text is passed on with the record and position captured at construction, so
        // the dialog must belong to that record.
        switch (type) {
            case 0:
                ItemEditListener.invokeSaveEditedContent(
                        (ItemEditListener) target, record, position, text);
                return;
            default:
                ((VoiceHomeTwoActivity.ItemEditListener) target).saveEditedContent(record, position, text);
                return;
        }
    }
}
