/*
 * Text-editing dialog on top of BaseDialog, shown centered. setupDialog inflates the editor
 * layout, loads the starting text from the "arg_value" argument, caps input at 1000 with an extra
 * EditChsLenInputFilter, and opens the soft keyboard 300 ms later through an EditorHandler.
 * Confirming non-blank text closes the dialog and then passes the untrimmed text to the
 * EditorConfirmListener; blank text only shows a toast. Every dismissal hides the keyboard first,
 * and only the buttons can close it, since cancel and outside-touch closing are turned off.
 */
package com.hd.trans.framework.dialog;

import app.util4.StringUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.widgets.MyEditText;
import com.hd.trans.widgets.filter.EditChsLenInputFilter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

public class EditorDlg extends BaseDialog implements View.OnClickListener {

    public TextView titleView;

    public MyEditText editText;

    public TextView cancelView;
    public TextView confirmView;

    /**
     * Replaced by the "arg_value" argument when arguments exist; the cursor is placed at its end.
     */
    public String initialText = "";

    public EditorConfirmListener listener;

    /**
     * Created anew in each setupDialog call and used to post the delayed keyboard request.
     */
    public EditorHandler handler;


    @Override
    public int getStyle() {
        return R.style.BaseDialogStyle;
    }

    @Override
    public void dismiss() {
        // editText is only set once setupDialog has run, so dismiss relies on the dialog having
        // been built.
        View view = editText;
        InputMethodManager imm = (InputMethodManager) (view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }

    private void showKeyboard() {
        // 显示软键盘
        View view = editText;
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // Whitespace-only text counts as empty; for example, "  " shows the toast and keeps
            // the dialog open.
            if (editText.getText() == null || StringUtil.isBlank(editText.getText().toString().trim())) {
                Toast.makeText(getContext(), R.string.tips_empty_content, Toast.LENGTH_SHORT).show();
            } else {
                // Dismissed before the callback runs, so the keyboard is already hidden when the
                // listener acts; the text is then read from the edit view, which still holds it.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(editText.getText().toString());
                }
            }
        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
        // Runs for every click, including a rejected confirm and clicks on neither button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setupDialog(Dialog dialog) {
        handler = new EditorHandler(this);
        // Replaces the bottom gravity BaseDialog set just before this call.
        setGravity2(Gravity.CENTER);

        View rootView = createLayoutView(R.layout.dialog_editor_new);

        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        editText = rootView.findViewById(R.id.et_content);
        cancelView = (TextView) rootView.findViewById(R.id.tv_cancel);
        confirmView = (TextView) rootView.findViewById(R.id.tv_confirm);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);


        Bundle bundle = getArguments();
        if (bundle != null) {
            initialText = bundle.getString("arg_value");
        }
        titleView.setText(R.string.title_editor);
        // The length filter is appended rather than substituted, so filters already on the view
        // stay active.
        InputFilter[] inputFilters = editText.getFilters();
        InputFilter[] lastFilters = null;
        if (inputFilters != null && inputFilters.length != 0) {
            lastFilters = new InputFilter[inputFilters.length + 1];
            System.arraycopy(inputFilters, 0, lastFilters, 0, inputFilters.length);
            lastFilters[inputFilters.length] = new EditChsLenInputFilter(1000);
        } else {
            lastFilters = new InputFilter[]{new EditChsLenInputFilter(1000)};
        }
        editText.setFilters(lastFilters);
        editText.setText(initialText);
        // The cursor is capped at the filter's 1000 limit; for example, 1200 characters of initial
        // text put it at 1000.
        editText.setSelection(initialText.length() > 1000 ? 1000 : initialText.length());


        // Set here because BaseDialog reads cancelOnTouchOutside right after setupDialog returns.
        setCancelable(false);
        cancelOnTouchOutside = false;

        dialog.setContentView(rootView);
        // The delay gives the dialog's window time to be shown and take focus before the keyboard
        // is requested.
        handler.postDelayed(() -> showKeyboard(), 300);
    }

    public interface EditorConfirmListener {
        void onConfirm(String text);

    }

    public static class EditorHandler extends Handler {

        public WeakReference<EditorDlg> editorRef;

        public EditorHandler(EditorDlg editorDlg) {
            editorRef = new WeakReference<>(editorDlg);
        }

        @Override
        public void handleMessage(Message message) {
            EditorDlg dlg = editorRef.get();
        }
    }
}
