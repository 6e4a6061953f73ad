/*
 * Runs a text translation screen. initData finds the views and wires their clicks, creates the
 * TranslateOperateModel view model and an HdTranslateComponent tied to the lifecycle, then lets
 * bindState observe the model's from-language, to-language, translate state and shown record. Both
 * languages start from the names saved in the translate preference, and the stored records,
 * reversed to newest first, fill the model and the adapter. translate reads both languages from
 * the model, sets state 1 and hands the text to the component with a callback. Language picks go
 * through onLanguageSelected, which also saves them.
 */
package com.hd.trans.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.SelectLanguageDialog;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.network.component.HdTranslateComponent;
import com.hd.trans.ui.adapter.RecordTextAdapter;
import com.hd.trans.ui.base.BaseActivity;
import com.hd.trans.ui.model.TranslateOperateModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.click.TextHomeItemClickListener;
import app.ui.click.TextTranslateCallback;
import app.ui.observers.TextHomeObserver;

/**
 * The module's text translation screen (home tiles 0 and 9; "is_nation" picks the national-language records):
 * language pair, input, translate, the result and the history list. Written from its callers (TextHomeObserver,
 * TextHomeItemClickListener, TextTranslateCallback): the screen itself is missing from the sources.
 */
public class TextHomeActivity extends BaseActivity {
    /**
     * Static, so it keeps the is_nation value of the last opened screen for the whole process,
     * shared by every instance and read by selectLanguage.
     */
    public static boolean isNation;
    public TranslateOperateModel operateComponent;
    public HdTranslateComponent translateComponent;
    public String originalText = "";
    public Toast toast;
    public TextView fromLanguageText;
    public TextView toLanguageText;
    public EditText inputText;
    public TextView translateButton;
    public TextView resultText;
    public RecyclerView recyclerView;
    public RecordTextAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isNation = getIntent().getBooleanExtra("is_nation", false);
        fromLanguageText = findViewById(R.id.tv_from);
        toLanguageText = findViewById(R.id.tv_to);
        inputText = findViewById(R.id.et_input);
        translateButton = findViewById(R.id.tv_translate);
        resultText = findViewById(R.id.tv_result);
        recyclerView = findViewById(R.id.rv_record);
        fromLanguageText.setOnClickListener(v -> selectLanguage(true));
        toLanguageText.setOnClickListener(v -> selectLanguage(false));
        findViewById(R.id.icon_exchange).setOnClickListener(v -> {
            // Kept before setLanguageFrom overwrites it, so the two sides swap instead of both
            // ending up as the to-language.
            SolneRoLanguage from = operateComponent.getLanguageFrom().getValue();
            operateComponent.setLanguageFrom(operateComponent.getLanguageTo().getValue());
            operateComponent.setLanguageTo(from);
        });
        translateButton.setOnClickListener(v -> translate(inputText.getText().toString()));

        // The click lambdas above read operateComponent only when tapped, so creating it after
        // wiring them works; bindState below needs both it and the adapter.
        operateComponent = new ViewModelProvider(this).get(TranslateOperateModel.class);
        translateComponent = new HdTranslateComponent();
        getLifecycle().addObserver(translateComponent);
        adapter = new RecordTextAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Subclasses override bindState to attach their own observers and listeners. It must run
        // after the adapter is created because it sets the adapter's item click listener.
        bindState();
        DataBaseMgr db = DataBaseMgr.getInstance();
        // Both sides start from the names that onLanguageSelected last saved.
        operateComponent.setLanguageFrom(db.getLanguageByName(PreferenceMgr.getInstance().getTranslatePreference().getTansFromLanguage()));
        operateComponent.setLanguageTo(db.getLanguageByName(PreferenceMgr.getInstance().getTranslatePreference().getTansToLanguage()));
        // Newest first: a new translation goes in at the top.
        List<TranslateRecord> records = new ArrayList<>(db.getAllRecords(false, isNation));
        Collections.reverse(records);
        // The model and the adapter are handed this one list instance.
        operateComponent.setListTranslateRecord(records);
        adapter.setNewInstance(records);
    }

    /**
     * Binds the screen to the state (0 from-language, 1 to-language, 2 translate state, 3 the record shown);
     * a tap on a history row shows that record.
     */
    public void bindState() {
        adapter.setOnItemClickListener(new TextHomeItemClickListener(this));
        operateComponent.getLanguageFrom().observe(this, new TextHomeObserver(this, 0));
        operateComponent.getLanguageTo().observe(this, new TextHomeObserver(this, 1));
        operateComponent.getTranslateState().observe(this, new TextHomeObserver(this, 2));
        operateComponent.getOperateRecord().observe(this, new TextHomeObserver(this, 3));
    }

    public void selectLanguage(boolean isFrom) {
        SelectLanguageDialog dialog = SelectLanguageDialog.newInstance(operateComponent.getLanguageFrom().getValue(),
                operateComponent.getLanguageTo().getValue(), isFrom, false, isNation);
        // The dialog reports which side was picked, and that side, not isFrom, decides which
        // language is set and saved.
        dialog.listener = (language, fromSide) -> onLanguageSelected(this, language, fromSide);
        dialog.show(getSupportFragmentManager(), "TextHomeActivity");
    }

    /** Translates the text from the from-language into the to-language; empty text does nothing. */
    public void translate(String text) {
        SolneRoLanguage from = operateComponent.getLanguageFrom().getValue();
        SolneRoLanguage to = operateComponent.getLanguageTo().getValue();
        // Whitespace-only text, or either language still unset, returns before any loading or
        // state change. text must not be null, since trim() is called on it.
        if (TextUtils.isEmpty(text.trim()) || from == null || to == null) {
            return;
        }
        showLoading();
        // State 1 is set before the request starts. The callback gets the original text along with
        // the activity.
        operateComponent.setTranslateState(1);
        translateComponent.translationText(text, from.getTranslateCode(), to.getTranslateCode(), new TextTranslateCallback(this, text));
    }

    public void setRecordingState(int state) {
        // Only state 1 disables the button. For example, 1 disables it and 0 or 2 enables it.
        translateButton.setEnabled(state != 1);
    }

    public void refreshRecords() {
        adapter.notifyDataSetChanged();
    }

    public void scrollToTop() {
        // Every row is redrawn before scrolling, so position 0, where the newest record sits in
        // the reversed order, is current when shown.
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    public static void updateFromLanguageFor(TextHomeActivity activity, SolneRoLanguage language) {
        // A null language is ignored, so the label keeps its previous name.
        if (language != null) {
            activity.fromLanguageText.setText(language.getName());
        }
    }

    public static void updateToLanguageFor(TextHomeActivity activity, SolneRoLanguage language) {
        if (language != null) {
            activity.toLanguageText.setText(language.getName());
        }
    }

    public static void updateRecordFor(TextHomeActivity activity, TranslateRecord record) {
        // A null record leaves both fields as they are.
        if (record != null) {
            activity.inputText.setText(record.getContentOrig());
            activity.resultText.setText(record.getContentTranslate());
        }
    }

    /** The language dialog's choice: sets that side and keeps it as the text-translation preference. */
    public static void onLanguageSelected(TextHomeActivity activity, SolneRoLanguage language, boolean isFrom) {
        // language must not be null, because its name is saved. Each side saves under its own
        // preference key, which initData reads back on the next open.
        if (isFrom) {
            activity.operateComponent.setLanguageFrom(language);
            PreferenceMgr.getInstance().getTranslatePreference().saveTansFromLanguage(language.getName());
        } else {
            activity.operateComponent.setLanguageTo(language);
            PreferenceMgr.getInstance().getTranslatePreference().saveTansToLanguage(language.getName());
        }
        DataBaseMgr.getInstance().addLanguageRecord(language, false);
    }
}
