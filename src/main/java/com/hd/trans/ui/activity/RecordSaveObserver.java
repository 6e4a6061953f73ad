/*
 * Observes the asynchronous deletion of an edited record's files, and on completion sends the
 * record through the activity to be translated again. onError and onNext take no action, so
 * retranslation happens only when the deletion completes.
 */
package com.hd.trans.ui.activity;

import com.hd.trans.db.bean.TranslateRecord;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RecordSaveObserver implements Observer {
    @Override
    public void onComplete() {
        editListener.activity.translateRecord(record);
    }
    @Override
    public void onError(Throwable e) {}
    @Override
    public void onNext(Object value) {
        Boolean result = (Boolean)value;
    }
    @Override
    public void onSubscribe(Disposable disposable) {}


    public RecordSaveObserver(ItemEditListener editListener, TranslateRecord record) {
        this.editListener = editListener;
        this.record = record;
    }

    public final ItemEditListener editListener;
    public final TranslateRecord record;
}
