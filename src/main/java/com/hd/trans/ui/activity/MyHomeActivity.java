package com.hd.trans.ui.activity;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.SolneRoLanguage;

import app.ui.click.MyHomeItemClickListener;
import app.ui.observers.MyHomeObserver;
import io.reactivex.ObservableEmitter;

/**
 * The module's own translate screen (home tile 10, "translate_sdk", opened with is_nation false): text
 * translation as on TextHomeActivity, bound through MyHomeObserver and MyHomeItemClickListener. Written from its
 * callers: the screen itself is missing from the sources.
 */
public class MyHomeActivity extends TextHomeActivity {

    @Override
    public void bindState() {
        adapter.setOnItemClickListener(new MyHomeItemClickListener(this));
        operateComponent.getLanguageFrom().observe(this, new MyHomeObserver(this, 0));
        operateComponent.getLanguageTo().observe(this, new MyHomeObserver(this, 1));
        operateComponent.getTranslateState().observe(this, new MyHomeObserver(this, 2));
        operateComponent.getOperateRecord().observe(this, new MyHomeObserver(this, 3));
    }

    public static void applyLanguage(MyHomeActivity activity, SolneRoLanguage language, boolean isFrom) {
        onLanguageSelected(activity, language, isFrom);
    }

    /** Emits the screen's text records (not the national-language ones) once, then completes (CaptureResultHandler's source). */
    public static void handleEmitter(ObservableEmitter emitter) throws Exception {
        emitter.onNext(DataBaseMgr.getInstance().getAllRecords(false, false));
        emitter.onComplete();
    }
}
