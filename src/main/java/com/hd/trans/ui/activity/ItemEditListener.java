/*
 * Handles taps on voice record rows. A tap stops any playing audio, charges the edit usage limit
 * and opens an editor dialog seeded with the record's original text. Saving from the editor
 * reaches saveEditedContent through the static invokeSaveEditedContent bridge. That method
 * rewrites the record, refreshes its row, persists it and deletes its stored files.
 * RecordSaveObserver then retranslates the record once the deletion completes, and all state lives
 * on the owning VoiceHomeActivity.
 */
package com.hd.trans.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.EditorDlg;
import com.hd.trans.ui.adapter.RecordVoiceAdapter;

import app.ui.observers.RecordEditListener;

public class ItemEditListener implements RecordVoiceAdapter.PlayCallback {
    public void onItemClick(View view, int item) {
        TranslateRecord record;
        if (this.activity.voicePlayer.isPlaying()) {
            this.activity.voicePlayer.stopPlay();
            if (this.activity.voicePlayView != null) {
                this.activity.voicePlayView.stopPlay();
            }
        }

        // The limit is charged when the editor opens, not when the edit is saved; consumeLimit
        // charges code 1028 because checkLimit has just stored it as limitCode.
        if (this.activity.checkLimit(1028)) {
            this.activity.consumeLimit();
            record = (TranslateRecord)this.activity.adapter.getItem(item);
            String content = record.getContentOrig();
            EditorDlg editor = new EditorDlg();
            Bundle args = new Bundle();
            String ORIGINAL_TEXT = "arg_value";
            args.putString(ORIGINAL_TEXT, content);
            editor.setArguments(args);
            // The editor's listener receives this instance, the record and its adapter position.
            editor.listener = new RecordEditListener(this, record, item);
            editor.show(this.activity.getSupportFragmentManager(), "editor_dlg");
        }
    }

    /**
     * Does nothing when checkLimit(1032) fails or the record is null. The row and the database are
     * updated first; the file deletion runs asynchronously, and retranslation happens only when it
     * completes.
     */
    private void saveEditedContent(TranslateRecord record, int position, String editedContent) {
        if (this.activity.checkLimit(1032) && record != null) {
            record.setContentOrig(editedContent);
            this.activity.adapter.notifyItemChanged(position);
            DataBaseMgr.getInstance().updateTranslateRecord(record);
            this.activity.ttsDownloadComponent.deleteRecordFilesAsync(record, true, new RecordSaveObserver(this, record));
        }
    }

    public ItemEditListener(VoiceHomeActivity activity) {
        this.activity = activity;
    }

    public final VoiceHomeActivity activity;

    public static void invokeSaveEditedContent(ItemEditListener instance, TranslateRecord record, int position, String editedContent) {
        instance.saveEditedContent(record, position, editedContent);
    }

}
