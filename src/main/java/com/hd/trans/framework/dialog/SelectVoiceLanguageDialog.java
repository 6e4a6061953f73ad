/*
 * Shows a bottom-anchored dialog with two tabs, one for the source language and one for the target
 * language, and a list of language groups loaded from DataBaseMgr. The arguments bundle supplies
 * both current languages and which side starts active. The tab and letter-index listeners are
 * separate classes that receive this dialog. Tapping a language passes it and the active side to
 * the listener, then closes the dialog. A Handler and a single hideLetterTask hide the letter
 * hint, and onDestroy removes any pending run of that task.
 */
package com.hd.trans.framework.dialog;

import app.base.lib.ui.dialog.LanguageTabListener;
import app.base.lib.ui.dialog.LetterTouchListener;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.widgets.LetterSlideView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class SelectVoiceLanguageDialog extends DialogFragment implements OnItemClickListener {

    public RecyclerView recyclerView;

    public LetterSlideView letterSlideView;

    public TextView letterTextView;

    public LanguageDialogAdapter languageAdapter;

    public SolneRoLanguage fromLanguage;

    public SolneRoLanguage toLanguage;

    public ArrayList<BaseNode> languageGroups;

    public TabLayout tabLayout;

    /**
     * True selects the source tab and is passed back with the chosen language. If the bundle has
     * no "arg_is_from" key, the value becomes false.
     */
    public boolean isFrom = true;

    public LanguageSelectListener listener;

    /**
     * Stays null unless assigned elsewhere, so onDestroy only removes the pending task when a
     * handler exists.
     */
    public Handler handler;

    // Lets the tab listener switch between the source and target language list
    public static boolean setFrom(SelectVoiceLanguageDialog dialog, boolean isFrom) {
        dialog.isFrom = isFrom;
        return isFrom;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the DialogFragment attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_language_layout, container, false);
        tabLayout = view.findViewById(R.id.top_tab);
        recyclerView = view.findViewById(R.id.language_recycler);
        letterSlideView = view.findViewById(R.id.sidleLetter);
        letterTextView = view.findViewById(R.id.tv_letter);
        tabLayout.addTab(tabLayout.newTab().setText("源语言"), 0);
        tabLayout.addTab(tabLayout.newTab().setText("目标语言"), 1);

        Dialog dialog = getDialog();
        // 0x0 is a colour with alpha 0, so the window itself draws nothing behind the layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉默认顶部标题栏

        Bundle bundle = getArguments();
        if (bundle != null) {
            fromLanguage = bundle.getParcelable("arg_from_lan");
            toLanguage = bundle.getParcelable("arg_to_lan");
            isFrom = bundle.getBoolean("arg_is_from");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        languageAdapter = new LanguageDialogAdapter();
        languageAdapter.setAnimationEnable(true);
        languageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        recyclerView.setAdapter(languageAdapter);
        languageAdapter.setOnItemClickListener(this);
        // This has to run after languageAdapter and letterSlideView are assigned, because
        // loadLanguages uses both.
        loadLanguages();
        // Both selections happen before the tab listener is added below, so they do not trigger
        // it. Only the user's later tab changes reach LanguageTabListener.
        tabLayout.getTabAt(0).select();
        if (isFrom) {
            tabLayout.getTabAt(0).select();
        } else {
            tabLayout.getTabAt(1).select();
        }
        tabLayout.addOnTabSelectedListener(new LanguageTabListener(this));
        letterSlideView.setOnTouchingChangedListener(new LetterTouchListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(hideLetterTask);
            handler = null;
        }
    }

    /**
     * Items that are not a SolneRoLanguage are ignored and leave the dialog open. A language item
     * always closes the dialog, even when no listener is set.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = languageAdapter.getItem(position);
        // Checks the type before casting, so a group header or any other node type is skipped
        // instead of throwing ClassCastException.
        if (!(item instanceof SolneRoLanguage)) return;

        SolneRoLanguage language = (SolneRoLanguage) item;
        if (language != null) {
            if (!language.equals(null)) {
                if (listener != null) {
                    listener.onLanguageSelected(language, isFrom);
                }
            }
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            // This runs after super.onStart, so the size and bottom gravity apply to the window
            // that has already been shown. The dialog fills the screen width and is as tall as its
            // content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Queries with the opposite side's language: on the source tab it passes toLanguage, on the
     * target tab it passes fromLanguage. After the first load, the same list object is cleared and
     * refilled, so the adapter keeps a single list reference. If getLanguageGroups returns null,
     * either the copy or addAll throws a NullPointerException.
     */
    public final void loadLanguages() {
        SolneRoLanguage selectLan;
        if (isFrom) {
            selectLan = toLanguage;
        } else {
            selectLan = fromLanguage;
        }
        List data = DataBaseMgr.getInstance().getLanguageGroups(selectLan);
        if (languageGroups == null) {
            languageGroups = new ArrayList<>(data);
        } else {
            languageGroups.clear();
            languageGroups.addAll(data);
        }
        languageAdapter.setNewData(languageGroups);
        letterSlideView.setLetterList(null);
    }

    /**
     * This and the following lifecycle overrides call super first and then report the event to
     * FragmentTrackHelper; they do not change the dialog's behaviour.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Kept as one instance because removeCallbacks matches the Runnable it was given. Posting a
     * new task object each time would leave onDestroy unable to cancel it.
     */
    public HideLetterTask hideLetterTask = new HideLetterTask();

    // Hides the large letter hint shown while sliding over the letter index
    public class HideLetterTask implements Runnable {
        @Override
        public void run() {
            // letterTextView is only assigned in onCreateView, so this task must not run before
            // the view exists.
            letterTextView.setVisibility(View.GONE);
        }
    }

    public interface LanguageSelectListener {
        /**
         * isFrom tells the receiver which side the language was chosen for: true means source,
         * false means target.
         */
        void onLanguageSelected(SolneRoLanguage language, boolean isFrom);
    }
}
