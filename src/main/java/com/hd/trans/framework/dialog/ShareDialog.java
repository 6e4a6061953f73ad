/*
 * Shows a bottom dialog of share or export targets described by ShareDialogParams. If the params
 * carry no items, it fills in three defaults for Word, TXT and PDF. It always uses those defaults
 * when useAltLayout is set. useAltLayout also picks the second layout, the alternate icon set and
 * a three-column grid instead of a vertical list. ShareResultAdapter receives the Dialog, the
 * params and the flag. The cancel button is handled by ShareCancelClickListener. ShareItemListener
 * is the callback shape for a chosen entry.
 */
package com.hd.trans.framework.dialog;

import app.base.lib.ui.dialog.ShareCancelClickListener;
import app.base.lib.ui.dialog.ShareDialogParams;
import app.base.lib.ui.model.ShareItem;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.framework.languages.ShareResultAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class ShareDialog extends DialogFragment {

    public ShareResultAdapter adapter;

    public ShareDialogParams shareInfo;

    public ArrayList<ShareItem> shareItems;

    public RecyclerView recyclerView;

    public TextView cancelView;

    /**
     * Affects four things: which layout is inflated, which icons are used, grid versus list, and
     * whether caller-supplied items are discarded.
     */
    public boolean useAltLayout;

    /**
     * The fragment framework needs a public no-arg constructor to recreate the dialog. Instances
     * built this way (a restored dialog) have shareInfo left null, as its listener cannot be kept;
     * they close at once.
     */
    public ShareDialog() {}

    public ShareDialog(ShareDialogParams shareInfo, boolean useAltLayout) {
        this.shareInfo = shareInfo;
        this.useAltLayout = useAltLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (shareInfo == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(useAltLayout ? R.layout.dialog_share_layout2 : R.layout.dialog_share_layout, null);
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉默认顶部标题栏

        recyclerView = view.findViewById(R.id.recycler);
        cancelView = view.findViewById(R.id.cancel);

        if (useAltLayout && shareInfo.items != null) {
            // clear() empties the caller's own list object in place. As a result, in the alternate
            // layout the three defaults below always replace any items that were passed in.
            shareInfo.items.clear();
        }

        // Example: with items null or empty, the three defaults are added. With two caller items
        // and useAltLayout false, those two are shown unchanged.
        if (shareInfo.items == null || shareInfo.items.size() < 1) {
            // Reused when the view is created again, and cleared first so the defaults are not
            // appended twice.
            if (shareItems == null) {
                shareItems = new ArrayList<>();
            } else {
                shareItems.clear();
            }
            shareItems.add(new ShareItem(useAltLayout ? R.mipmap.text_icon_share_word2 : R.mipmap.text_icon_share_word, getResources().getString(R.string.export_word)));
            shareItems.add(new ShareItem(useAltLayout ? R.mipmap.text_icon_share_txt2 : R.mipmap.text_icon_share_txt, getResources().getString(R.string.export_txt)));
            shareItems.add(new ShareItem(useAltLayout ? R.mipmap.text_icon_share_pdf2 : R.mipmap.text_icon_share_pdf, getResources().getString(R.string.export_pdf)));
            // After this, shareInfo.items and shareItems are the same list. A later onCreateView
            // finds three items and skips this block, unless the alternate layout clears the list
            // first and it is refilled here.
            shareInfo.items = shareItems;
        }

        if (useAltLayout) {
            // Three columns, so the three default entries fill a single row.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        adapter = new ShareResultAdapter(getDialog(), shareInfo, useAltLayout);
        recyclerView.setAdapter(adapter);

        cancelView.setOnClickListener(new ShareCancelClickListener(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            // Uses the full display width in pixels from the system resources rather than
            // MATCH_PARENT, and anchors the window to the bottom.
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * This and the following overrides only forward lifecycle events to FragmentTrackHelper after
     * calling super.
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

    public interface ShareItemListener {
        /**
         * Gives the implementer the dialog, the adapter and the position of the tapped entry.
         */
        void onShareItemSelected(Dialog dialog, ShareResultAdapter adapter, int position);
    }

}
