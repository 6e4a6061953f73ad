package com.hd.trans.ui.fragment;

import android.view.View;

import com.hd.trans.R;
import com.hd.trans.db.bean.SolneRoLanguage;

import a.a.a.e.callback.RecognitionCallback;
import a.a.a.e.simul.SimulBottomCloseClickListener;
import a.a.a.e.simul.SimulBottomTranslateCallback;

/**
 * Simultaneous interpretation, the second language's speaker (written for the module from its callers): the top
 * page's screen, listening in the second language and translating into the first.
 */
public class SimulBottomFragment extends SimulTopFragment {

    @Override
    public View.OnClickListener closeListener() {
        return new SimulBottomCloseClickListener(this);
    }

    @Override
    public SolneRoLanguage speakerLanguage() {
        return languageViewModel.getToLanguage().getValue();
    }

    @Override
    public RecognitionCallback recognitionCallback() {
        return new SimulBottomTranslateCallback(this);
    }
}
