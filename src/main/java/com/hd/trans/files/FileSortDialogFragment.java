/*
 * Shows a bottom-anchored dialog listing the sort modes from FileSortModel, with a single
 * selection. It reports the chosen mode to a SortModeListener. The caller calls
 * setFileSortListener before the view is built. initView then creates the adapter, initData marks
 * the default mode, and initListener wires the row taps and the confirm button. Row taps move the
 * single selection by changing ModeItem flags in place. Confirming sends the first selected item
 * to the listener and closes the dialog.
 */
package com.hd.trans.files;

import app.base.core.media.sort.SortModeListener;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.files.adapter.SortFilesAdapter;
import com.hd.trans.files.model.FileSortModel;
import com.hd.trans.files.sort.ISort;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FileSortDialogFragment extends BaseDialogFragment {
    private Button mDetermineBtn;
    private SortFilesAdapter mAdapter;
    /**
     * This is the same list instance that is submitted to the adapter, so the select flags changed
     * in onItemSelected are the ones the adapter binds.
     */
    private List<FileSortModel.ModeItem> mList = new ArrayList<>();
    private SortModeListener mFileSortListener;
    /**
     * When null, initData keeps whatever select flags getSortMode returned.
     */
    private ISort.SortMethod mDefaultSortMethod;

    private void initData() {
        mList.clear();
        List<FileSortModel.ModeItem> modeItemList = FileSortModel.getSortMode(requireContext());
        if (mDefaultSortMethod != null) {
            for (int i = 0; i < modeItemList.size(); i++) {
                // Compares with ==, so the mode whose method is the same enum value becomes the
                // only selected one.
                if (modeItemList.get(i).getMethod() == mDefaultSortMethod)
                    modeItemList.get(i).setSelect(true);
                else
                    modeItemList.get(i).setSelect(false);
            }
        }
        mList.addAll(modeItemList);
        mAdapter.submitList(mList);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(this::onItemSelected);
        mDetermineBtn.setOnClickListener(this::onDetermineClicked);
    }

    /**
     * Tapping an item that is already selected changes nothing. With three modes, item 0 selected
     * and position 2 tapped, the loop sets 0 to false, 1 to false and 2 to true.
     */
    private void onItemSelected(int id, FileSortModel.ModeItem modeItem, int position) {
        boolean isSelect = modeItem.isSelect();
        if (!isSelect) {
            for (int i = 0; i < mList.size(); i++) {
                if (i == position) {
                    mList.get(i).setSelect(true);
                } else {
                    mList.get(i).setSelect(false);
                }
            }
        }
        // Rebinds every row, because two check states usually change at once.
        mAdapter.notifyDataSetChanged();
    }

    @SensorsDataInstrumented
    private void onDetermineClicked(View v) {
        // Only the first selected item is reported. If none is selected, the listener is not
        // called, but the dialog still closes.
        List<FileSortModel.ModeItem> currentList = mAdapter.getCurrentList();
        for (int i = 0; i < currentList.size(); i++) {
            FileSortModel.ModeItem modeItem = currentList.get(i);
            if (modeItem.isSelect()) {
                if (mFileSortListener != null) {
                    mFileSortListener.onSortModeSelected(currentList.get(i));
                }
                break;
            }
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    public static FileSortDialogFragment newInstance() {
        return new FileSortDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sort_files_layout;
    }

    @Override
    public void initView() {
        // The same button is looked up twice; the second lookup through getView gives the same
        // view.
        mDetermineBtn = mRootView.findViewById(R.id.sort_files_determine);
        RecyclerView recyclerView = mRootView.findViewById(R.id.sort_files_list);
        mDetermineBtn = getView(R.id.sort_files_determine);
        // This cancel handler is replaced when initListener runs below, so the button ends up
        // confirming the selection.
        mDetermineBtn.setOnClickListener(this::onCancelClicked);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter has to exist before initData and initListener, because both use it.
        recyclerView.setAdapter(mAdapter = new SortFilesAdapter());

        initData();
        initListener();
    }

    /**
     * Must be called before the view is created. initData reads mDefaultSortMethod only once,
     * during initView.
     */
    public void setFileSortListener(ISort.SortMethod defaultSortMethod, SortModeListener sortModeListener) {
        mDefaultSortMethod = defaultSortMethod;
        mFileSortListener = sortModeListener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}
