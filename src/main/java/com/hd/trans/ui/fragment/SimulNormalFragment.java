package com.hd.trans.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.hd.trans.R;
import com.hd.trans.ui.activity.SimulHomeActivity;

/**
 * Simultaneous interpretation, the normal mode SimulHomeActivity loads first (written for the module from its
 * callers): the language pair, a tap on either opening the language dialog, and the two speakers' buttons, which
 * open the first language's (top, mode 1) or the second language's (bottom, mode 2) interpretation page.
 */
public class SimulNormalFragment extends Fragment {
    public SimulHomeActivity activity;
    public TextView fromText;
    public TextView toText;

    public SimulNormalFragment() {
        super(R.layout.fragment_simul_normal);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        activity = (SimulHomeActivity) requireActivity();
        fromText = (TextView) view.findViewById(R.id.simul_tv_from);
        toText = (TextView) view.findViewById(R.id.simul_tv_to);
        fromText.setOnClickListener(v -> activity.showLanguageDialog(true));
        toText.setOnClickListener(v -> activity.showLanguageDialog(false));
        view.findViewById(R.id.simul_top_start).setOnClickListener(v -> activity.loadFragment(1));
        view.findViewById(R.id.simul_bottom_start).setOnClickListener(v -> activity.loadFragment(2));
        activity.viewModel.getFromLanguage().observe(getViewLifecycleOwner(), l -> fromText.setText(l == null ? "" : l.getName()));
        activity.viewModel.getToLanguage().observe(getViewLifecycleOwner(), l -> toText.setText(l == null ? "" : l.getName()));
    }
}
