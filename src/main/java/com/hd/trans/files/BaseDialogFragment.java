/*
 * Supplies the common setup for dialog fragments in this package. A subclass gives a layout id and
 * an initView step, and this class inflates the layout, styles the dialog window and reports
 * lifecycle events to the Sensors Data fragment tracker. onCreateView turns on
 * cancel-on-outside-touch, inflates into mRootView and calls initWindow. onViewCreated then calls
 * initView, so subclasses can look up their views through getView there. Subclasses change
 * placement by overriding getGravity and the two horizontal padding getters.
 */
package com.hd.trans.files;

import app.common.AppUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hd.trans.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Objects;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Assigned in onCreateView. getView and any subclass lookup through it throw a
     * NullPointerException if called before then.
     */
    public View mRootView;

    public abstract void initView();

    public abstract int getLayoutId();

    /**
     * Searches only inside mRootView. T is inferred from the assignment, so a view of the wrong
     * type fails with ClassCastException where the result is assigned.
     */
    public <T extends View> T getView(int id) {
        return mRootView.findViewById(id);
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Zero dp converts to zero pixels, so by default the window has no side inset. Override this
     * and getPaddingEnd to inset the content.
     */
    public int getPaddingStart() {
        return AppUtils.dpToPx(requireContext(), 0.0F);
    }

    public int getPaddingEnd() {
        return AppUtils.dpToPx(requireContext(), 0.0F);
    }

    public void initWindow() {
        // requireNonNull throws if the fragment is not being shown as a dialog, because getDialog
        // then returns null.
        Dialog dialog = Objects.requireNonNull(getDialog());
        Window window = dialog.getWindow();
        // Makes the window itself invisible, so only the inflated layout's own background is
        // drawn.
        window.setBackgroundDrawableResource(R.color.transparent);
        // Only the left and right insets come from the getters; the top and bottom are always
        // zero.
        window.getDecorView().setPadding(getPaddingStart(), 0, getPaddingEnd(), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // Fills the screen width and takes only the height the content needs; getGravity then
        // decides where the window sits.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = getGravity();
        window.setAttributes(params);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // In the DialogFragment lifecycle the dialog already exists when onCreateView runs, which
        // this call and initWindow depend on.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initWindow();
        return mRootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so mRootView is already set when the subclass looks up
        // and wires its views.
        initView();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
