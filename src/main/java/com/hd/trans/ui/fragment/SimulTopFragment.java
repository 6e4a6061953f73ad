package com.hd.trans.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.hd.trans.R;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.network.component.HdTranslateComponent;
import com.hd.trans.ui.activity.SimulHomeActivity;
import com.hd.trans.ui.model.HomeVoiceModel;

import a.a.a.e.callback.RecognitionCallback;
import a.a.a.e.simul.SimulTopCloseClickListener;
import a.a.a.e.simul.SimulTopTranslateCallback;

/**
 * Simultaneous interpretation, the first language's speaker (written for the module from its callers: the
 * a/a/a/e/simul callbacks and listeners, SimulHomeCountDownTimer). While it shows, the activity's recognition
 * listens in the first language (within the time quota, code 1033); the text heard so far stands in resultText
 * (sourceView) and each finished sentence, translated into the second language, is added to translationText
 * (targetView). Closing it, or the quota running out, stops listening and settles the time used.
 */
public class SimulTopFragment extends Fragment {
    public SimulHomeActivity activity;
    public HomeVoiceModel languageViewModel;
    public HdTranslateComponent translateHelper;
    public NestedScrollView sourceView;
    public NestedScrollView targetView;
    public View progressView;
    public TextView resultText;
    public TextView translationText;

    public SimulTopFragment() {
        super(R.layout.fragment_simul_top);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        activity = (SimulHomeActivity) requireActivity();
        languageViewModel = activity.viewModel;
        translateHelper = new HdTranslateComponent();
        getLifecycle().addObserver(translateHelper);
        sourceView = (NestedScrollView) view.findViewById(R.id.simul_source_scroll);
        targetView = (NestedScrollView) view.findViewById(R.id.simul_target_scroll);
        progressView = view.findViewById(R.id.simul_progress);
        resultText = (TextView) view.findViewById(R.id.simul_source_text);
        translationText = (TextView) view.findViewById(R.id.simul_target_text);
        view.findViewById(R.id.simul_close).setOnClickListener(closeListener());
        if (activity.checkLimit(1033)) {
            activity.recognitionComponent.startRecognition(speakerLanguage(), recognitionCallback());
        }
    }

    public View.OnClickListener closeListener() {
        return new SimulTopCloseClickListener(this);
    }

    public SolneRoLanguage speakerLanguage() {
        return languageViewModel.getFromLanguage().getValue();
    }

    public RecognitionCallback recognitionCallback() {
        return new SimulTopTranslateCallback(this);
    }

    /** Stops listening and settles the time used. */
    public void hide() {
        activity.recognitionComponent.stopRecognition();
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        if (activity.timeLimitActive) {
            activity.timeLimitActive = false;
            activity.settleSimulTime();
        }
    }

    public void onTimeExpired() {
        hide();
    }

    @Override
    public void onDestroyView() {
        activity.recognitionComponent.stopRecognition();
        super.onDestroyView();
    }
}
