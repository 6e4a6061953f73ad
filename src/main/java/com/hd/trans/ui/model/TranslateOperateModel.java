/*
 * Keeps each piece of the text screen's state in its own LiveData, so screens observe what they
 * need through the getters and change it through the setters. The getters hand out the mutable
 * LiveData itself, so callers can also set or post values on it directly.
 */
package com.hd.trans.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.TranslateRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * State of a text translation screen (TextHomeActivity and the screens built on it): the language pair, the
 * translate state (0 idle or failed, 1 translating, 2 done), the record shown and the record list.
 */
public class TranslateOperateModel extends ViewModel {
    private final MutableLiveData<SolneRoLanguage> languageFrom = new MutableLiveData<>();
    private final MutableLiveData<SolneRoLanguage> languageTo = new MutableLiveData<>();
    /**
     * Starts at 0, so an observer gets a state at once, while the two languages and the record
     * stay unset and notify no one until first set.
     */
    private final MutableLiveData<Integer> translateState = new MutableLiveData<>(0);
    private final MutableLiveData<TranslateRecord> operateRecord = new MutableLiveData<>();
    /**
     * Starts as an empty list, so getValue is non-null until someone sets null.
     */
    private final MutableLiveData<List<TranslateRecord>> listTranslateRecord = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<SolneRoLanguage> getLanguageFrom() {
        return languageFrom;
    }

    public MutableLiveData<SolneRoLanguage> getLanguageTo() {
        return languageTo;
    }

    public MutableLiveData<Integer> getTranslateState() {
        return translateState;
    }

    public MutableLiveData<TranslateRecord> getOperateRecord() {
        return operateRecord;
    }

    public MutableLiveData<List<TranslateRecord>> getListTranslateRecord() {
        return listTranslateRecord;
    }

    public void setLanguageFrom(SolneRoLanguage language) {
        languageFrom.setValue(language);
    }

    public void setLanguageTo(SolneRoLanguage language) {
        languageTo.setValue(language);
    }

    /**
     * Each setter uses setValue, which has to run on the main thread.
     */
    public void setTranslateState(int state) {
        translateState.setValue(state);
    }

    public void setOperateRecord(TranslateRecord record) {
        operateRecord.setValue(record);
    }

    /**
     * The list is stored as passed, so changing it in place notifies no observer until it is set
     * again.
     */
    public void setListTranslateRecord(List<TranslateRecord> list) {
        listTranslateRecord.setValue(list);
    }
}
