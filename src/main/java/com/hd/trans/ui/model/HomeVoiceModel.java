/*
 * Holds the chosen source language, target language and a language index as LiveData in a
 * ViewModel, so screens that share the model observe and update the same values. Each getter and
 * setter creates its holder on first use, so either may be called first, and later calls reuse the
 * same instance that observers are attached to.
 */
package com.hd.trans.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hd.trans.db.bean.SolneRoLanguage;

public class HomeVoiceModel extends ViewModel {

    public MutableLiveData<SolneRoLanguage>  fromLanguage, toLanguage;
    public MutableLiveData<Integer> languageIndex;
    public MutableLiveData<SolneRoLanguage>  currentLanguage;

    public HomeVoiceModel(){}

    /**
     * Observers must attach to the instance returned here; it is created lazily and then kept for
     * the model's lifetime.
     */
    public MutableLiveData<SolneRoLanguage>  getFromLanguage() {
        if (fromLanguage == null) {
            fromLanguage = new MutableLiveData<>();
        }
        return fromLanguage;
    }

    public MutableLiveData<SolneRoLanguage>  getToLanguage() {
        if (toLanguage == null) {
            toLanguage = new MutableLiveData<>();
        }
        return toLanguage;
    }

    public MutableLiveData<Integer> getLanguageIndex() {
        if (languageIndex == null){
            languageIndex = new MutableLiveData<>();
        }
        return languageIndex;
    }

    public void setFromLanguage(SolneRoLanguage param){
        if (fromLanguage == null) {
            fromLanguage = new MutableLiveData<>();
        }

        // setValue notifies active observers at once and, per LiveData rules, must be called on
        // the main thread.
        fromLanguage.setValue(param);
    }

    public void setToLanguage(SolneRoLanguage param){
        if (toLanguage == null) {
            toLanguage = new MutableLiveData<>();
        }
        toLanguage.setValue(param);
    }


    public void setLanguageIndex(Integer param){
        if (languageIndex == null) {
            languageIndex = new MutableLiveData<>();
        }

        languageIndex.setValue(param);
    }

}
