/*
 * Shows a confirmation dialog with an optional title, a message and cancel/confirm buttons, driven
 * by a DialogConfig. The config comes from the constructor, usually via ConfirmDialogBuilder, or
 * is rebuilt from the arguments when the fragment is recreated without one. onCreateView makes the
 * platform dialog non-cancelable and untitled, fills the views and attaches CancelClickListener
 * and ConfirmClickListener, which both receive this fragment. onStart then sizes the window to
 * three quarters of the screen width, and the remaining lifecycle overrides forward each event to
 * FragmentTrackHelper.
 */
package com.hd.trans.framework.dialog;

import app.core.common.view.dialog.CancelClickListener;
import app.core.common.view.dialog.ConfirmClickListener;
import app.core.common.view.dialog.DialogConfig;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hd.trans.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConfirmDialog extends DialogFragment {

    /**
     * Null after the fragment is recreated through the no-argument constructor; onCreateView then
     * rebuilds it from the arguments.
     */
    public DialogConfig config;
    public TextView messageView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView titleView;

    /**
     * Used when the fragment framework restores the dialog; config stays null until onCreateView
     * rebuilds it.
     */
    public ConfirmDialog() {
        super();
    }

    /**
     * config must be non-null, because onCreateView reads its fields directly. What it shows is
     * also kept in the arguments, so a dialog restored by the system shows the same; its
     * callbacks are not kept, so there both buttons only close it.
     */
    public ConfirmDialog(DialogConfig config) {
        this.config = config;
        Bundle args = new Bundle();
        args.putString("title", config.title);
        args.putString("message", config.message);
        args.putInt("color", config.color);
        args.putBoolean("hasColor", config.hasColor);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reached only on the no-argument constructor path; a missing key reads back as null, 0 or
        // false.
        if (config == null) {
            config = new DialogConfig();
            config.title = requireArguments().getString("title");
            config.message = requireArguments().getString("message");
            config.color = requireArguments().getInt("color");
            config.hasColor = requireArguments().getBoolean("hasColor");
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_comfirm_tip_layout, null);
        // Non-null here because DialogFragment creates its dialog before it asks for the view.
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither back presses nor outside taps close it, so only the two buttons end the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The feature request has to come before content is added, and DialogFragment sets the
        // view as content only after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        messageView = (TextView) view.findViewById(R.id.text);
        cancelView = (TextView) view.findViewById(R.id.cancel);
        confirmView = (TextView) view.findViewById(R.id.confirm);
        titleView = (TextView) view.findViewById(R.id.title);

        //标题
        if (!TextUtils.isEmpty(config.title)) {
            titleView.setVisibility (View.VISIBLE);
            titleView.setText(config.title);
        } else {
            titleView.setVisibility (View.GONE);
        }
        //内容
        if (!TextUtils.isEmpty(config.message)) {
            messageView.setText(config.message);
        }

        // custom button texts are never set
        if (!TextUtils.isEmpty(null)) {
            cancelView.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            confirmView.setText(null);
        }

        // hasColor separates a chosen color from the default 0. Because 0 is itself transparent,
        // applying it without this check would make the confirm text invisible.
        if (config.hasColor) {
            confirmView.setTextColor(config.color);
        }
        cancelView.setOnClickListener(new CancelClickListener(this));
        confirmView.setOnClickListener(new ConfirmClickListener(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart ();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Uses the system display width; for example, 1080 px gives an 810 px wide window, and
            // the height follows the content.
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout((int) (screenWidth * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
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

    /**
     * Collects settings into one DialogConfig and passes that same object to the dialog. Later
     * changes to the builder's config therefore also reach the built dialog's config, but not the
     * arguments snapshot taken at construction.
     */
    public static class ConfirmDialogBuilder {

        public DialogConfig config = new DialogConfig();

        /**
         * Also sets hasColor, so even color 0 is applied to the confirm button.
         */
        public ConfirmDialogBuilder setColor(int color) {
            config.color = color;
            config.hasColor = true;
            return this;
        }

        /**
         * 生成对象
         */
        public ConfirmDialog build() {
            return new ConfirmDialog(config);
        }

    }

    public interface ConfirmDialogCallback {
        void onDialogCreated(Dialog dialog);
    }

}
