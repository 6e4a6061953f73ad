/*
 * Base for dialog fragments that build their own Dialog. onCreateDialog creates one Dialog with
 * the theme from getStyle, sets bottom gravity, hands the Dialog to the subclass's setupDialog,
 * and then applies cancelOnTouchOutside. Because gravity is set before that call and the flag is
 * read after it, a subclass may change either one inside setupDialog. onPrepare runs on attach,
 * before the dialog is built, and createLayoutView inflates a layout stretched to at least the
 * screen width.
 */
package com.hd.trans.framework.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.hd.trans.R;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialog extends DialogFragment {

    /**
     * Kept across onCreateDialog calls, so a second call reuses the same Dialog instead of making
     * a new one.
     */
    public Dialog dialog;
    /**
     * Read after setupDialog returns, so a subclass that sets it there takes effect.
     */
    public boolean cancelOnTouchOutside = true;

    public int getStyle() {
        return R.style.BaseDialogStyle;
    }

    /**
     * Dereferences dialog, so it is only usable from onCreateDialog onward.
     */
    public void setGravity2(int gravity) {
        dialog.getWindow().setGravity(gravity);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach (context);
        onPrepare();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach (activity);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss (dialog);
    }


    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public void onPrepare() {
        // called on dialog attach
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (dialog == null) {
            int style = getStyle();
            // A style of 0 means no theme override, and the platform's default Dialog theme is
            // used.
            if (style != 0) {
                dialog = new Dialog(getActivity(), style);
            } else {
                dialog = new Dialog(getActivity());
            }
        }
        // Applied before setupDialog so a subclass can replace it with its own gravity.
        setGravity2(Gravity.BOTTOM);
        setupDialog(dialog);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Any exception while showing is printed and swallowed, so the caller sees no error
            // and the dialog just does not appear.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View createLayoutView(int resId) {
        // Inflated without a parent, so the root's layout params are dropped; the minimum width
        // set below makes it span the screen.
        View view = LayoutInflater.from(getActivity()).inflate(resId, null);
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
        view.setMinimumWidth(outMetrics.widthPixels);
        return view;
    }
    public abstract void setupDialog(Dialog dialog);

}
