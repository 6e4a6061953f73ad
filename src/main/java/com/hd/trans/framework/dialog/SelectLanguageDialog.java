/*
 * Bottom-sheet language picker with a source/target tab pair, a grouped language list and a side
 * letter index. newInstance packs both current languages and the voice, side and national flags
 * into arguments, and onCreateView unpacks them, attaches a LanguageDialogAdapter and calls
 * refreshLanguages. refreshLanguages loads groups from DataBaseMgr based on the side not being
 * edited, puts "#" first in the index and adds a recent-languages group on top. Tapping a language
 * notifies the listener, saves the choice in the translate preferences and closes the dialog. Tab
 * and letter-touch events go to TabSelectedListener and LetterTouchListener, which receive this
 * fragment.
 */
package com.hd.trans.framework.dialog;

import app.core.common.view.dialog.LetterTouchListener;
import app.core.common.view.dialog.TabSelectedListener;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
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

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.entity.node.BaseNode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.LanguageGroup;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.widgets.LetterSlideView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择语言的弹框
 **/
public class SelectLanguageDialog extends DialogFragment implements OnItemClickListener {
    /**
     * Rebuilt in place by each refreshLanguages, so the letter view gets the same list object
     * every time.
     */
    public ArrayList<String> letters; //List of labels A-Z
    public ArrayList<BaseNode> items; //Language grouping List
    /**
     * Created once and reused, so each refresh replaces its items instead of making a new group.
     */
    public LanguageGroup commonGroup; //Common Language Grouping
    public LanguageDialogAdapter adapter;
    public SolneRoLanguage fromLanguage;
    public SolneRoLanguage toLanguage;

    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public TextView letterView;
    public LetterSlideView letterSlideView;
    public Handler handler;

    public LanguageSelectedListener listener;

    /**
     * Decides which side a picked language is for and which language the database queries use; it
     * stays true when no arguments are given.
     */
    public boolean isFromSide = true;
    public HideLetterTask hideLetterTask = new HideLetterTask();
    public boolean isVoice;
    public boolean isNational;

    /**
     * Returns the value it set, so it can be used inline.
     */
    public static boolean setFromSide(SelectLanguageDialog dialog, boolean isFromSide) {
        dialog.isFromSide = isFromSide;
        return isFromSide;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BottomDialogStyle applies to the dialog that DialogFragment creates after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_language_layout, container, false);

        tabLayout = view.findViewById(R.id.top_tab);
        recyclerView = view.findViewById(R.id.language_recycler);
        letterSlideView = view.findViewById(R.id.sidleLetter);
        letterView = view.findViewById(R.id.tv_letter);

        tabLayout.addTab(tabLayout.newTab().setText("源语言"), 0);
        tabLayout.addTab(tabLayout.newTab().setText("目标语言"),1);

        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Bundle bundle = getArguments();
        if (bundle != null) {
            fromLanguage = bundle.getParcelable("arg_from_lan");
            toLanguage = bundle.getParcelable("arg_to_lan");
            isVoice = bundle.getBoolean("arg_is_voice");
            // A missing key reads as false, so an arguments bundle without it switches the dialog
            // to the target side.
            isFromSide = bundle.getBoolean("arg_is_from");
            isNational = bundle.getBoolean("arg_is_Nation");
        }

        recyclerView.setLayoutManager (new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new LanguageDialogAdapter();
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Must come after the adapter and letterSlideView are set, since refreshLanguages writes
        // into both.
        refreshLanguages();

        tabLayout.getTabAt(0).select();

        // The listeners are attached only after this initial selection, so these select calls do
        // not reach TabSelectedListener.
        if (isFromSide) {
            tabLayout.getTabAt(0).select();
        } else {
            tabLayout.getTabAt(1).select();
        }

        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        letterSlideView.setOnTouchingChangedListener(new LetterTouchListener(this));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter1, @NonNull View view, int position) {
        // Reads from the field adapter, which is the same LanguageDialogAdapter that is passed in
        // as adapter1.
        Object object = adapter.getItem(position);
        if (object instanceof SolneRoLanguage){
            SolneRoLanguage language = (SolneRoLanguage) object;
            if (language != null && !language.equals(null)) {
                if (listener != null) {
                    listener.onLanguageSelected(language, isFromSide);
                }
                // Voice choices are saved for each side; text choices are saved only when
                // isNational is false, so national mode never changes the saved translate
                // languages.
                if (isVoice) {
                    if (isFromSide) {
                        PreferenceMgr.getInstance().getTranslatePreference().saveVoiceFromLanguage(language.getName());
                    } else {
                        PreferenceMgr.getInstance().getTranslatePreference().saveVoiceToLanguage(language.getName());
                    }
                } else {
                    if (!isNational) {
                        if (isFromSide) {
                            PreferenceMgr.getInstance().getTranslatePreference().saveTansFromLanguage(language.getName());
                        } else {
                            PreferenceMgr.getInstance().getTranslatePreference().saveTansToLanguage(language.getName());
                        }
                    }
                }
            }
            // Any language tap closes the dialog; taps on group titles do nothing.
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            // Full width and content height, pinned to the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * @param from true：选择的是源语言，false 选择的是目标语言
     */
    public static SelectLanguageDialog newInstance(SolneRoLanguage fromLanguage, SolneRoLanguage toLanguage, boolean from,
                                                   boolean isVoice,boolean isNational) {
        SelectLanguageDialog dialog = new SelectLanguageDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_from_lan", fromLanguage);
        bundle.putParcelable("arg_to_lan", toLanguage);
        bundle.putBoolean("arg_is_voice", isVoice);
        bundle.putBoolean("arg_is_from", from);
        bundle.putBoolean("arg_is_Nation", isNational);
        dialog.setArguments (bundle);
        return dialog;
    }

    /**
     * Needs adapter and letterSlideView, so it can only run after onCreateView has built them.
     */
    public final void refreshLanguages() {
        // Queries are based on the opposite side: editing the source uses the target language, and
        // the other way round.
        SolneRoLanguage curLanguage = isFromSide ? toLanguage : fromLanguage;
        List<LanguageGroup> list = DataBaseMgr.getInstance().getLanguageGroups(isNational, isVoice, curLanguage);

        //Letters
        if (letters == null) {
            letters = new ArrayList<String>();
        }else {
            letters.clear();
        }
        for (LanguageGroup group : list) {
            // Only single capital-letter group names become index entries, each once; for example,
            // groups A, B, B and a common group give [A, B] before "#" is put first.
            if (group.getName().matches("[A-Z]") && !letters.contains(group.getName())){
                letters.add (group.getName());
            }
        }
        letters.add(0, "#");
        // National mode hides the index by passing null, although letters is still built.
        letterSlideView.setLetterList(isNational ? null : letters);

        //构建常用语言分组
        ArrayList commonLanList = new ArrayList<>(DataBaseMgr.getInstance().getCommonRecordLanguages(isNational, isVoice, curLanguage));
        // The common group is shown only when there are recorded languages; otherwise an earlier
        // commonGroup stays off the list.
        if (commonLanList.size() > 0) {
            if (commonGroup == null) {
                commonGroup = new LanguageGroup("常用语言");
            }
            commonGroup.setItems(commonLanList);
            // Inserted at index 0 after the letters were collected, so it never becomes an index
            // entry.
            list.add(0, commonGroup);
        }

        if (items == null) {
            items = new ArrayList<BaseNode>(list);
        } else {
            items.clear();
            items.addAll(list);
        }


        // The same items list is reused, so later refreshes hand the adapter the same object.
        adapter.setNewData(items);
    }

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

    public class HideLetterTask implements Runnable {

        @Override
        public void run() {
            letterView.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the picked language and whether it was chosen for the source side.
     */
    public interface LanguageSelectedListener {
        void onLanguageSelected(SolneRoLanguage language, boolean isFromSide);
    }


}
