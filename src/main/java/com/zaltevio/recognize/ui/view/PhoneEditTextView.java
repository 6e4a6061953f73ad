/*
 * Phone-number input that rewrites the text as the user types into groups of 3, 4 and the
 * remaining digits, separated by spaces. It also shows a clear icon at the right end while it has
 * focus and text. A tap released inside that icon empties the field.
 */
package com.zaltevio.recognize.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.hd.rectificationlib.R;

public class PhoneEditTextView extends AppCompatEditText
        implements View.OnFocusChangeListener, TextWatcher {

    /**
     * 一键清空的图标
     */
    public Drawable clearIcon;

    public PhoneEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoneEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Bounds are set by hand because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws nothing without them.
        clearIcon = getResources().getDrawable(R.drawable.frame_et_delete);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        setClearIcon(false);

        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setClearIcon(boolean isShowClearIcon) {
        Drawable da = isShowClearIcon ? clearIcon : null;

        Drawable[] dss = getCompoundDrawables();

        if (dss[0] != null) {
            dss[0].setBounds(0, 0, dss[0].getIntrinsicWidth(), dss[0].getIntrinsicHeight());
        }

        // Only the right slot changes, so left, top and bottom drawables set in XML are kept.
        setCompoundDrawables(dss[0], dss[1], da, dss[3]);
    }

    @Override
    public void onFocusChange(View v, boolean focus) {
        if (focus) {
            // On focus the icon appears only if the field already holds text.
            setClearIcon(getText().length() > 0);
        } else {
            setClearIcon(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        setClearIcon(s.length() > 0);

        if (s.length() == 0) return;

        String source = s.toString();
        String filterStr = source;
        if (!TextUtils.isEmpty(source)) {
            // Existing spaces are stripped first, so reformatting is idempotent; "13812345678"
            // becomes "138 1234 5678", "13812" becomes "138 12", and three or fewer characters
            // stay unchanged.
            filterStr = filterStr.replaceAll(" ", "");
            if (filterStr.length() > 3) {
                if (filterStr.length() <= 7) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(filterStr, 0, 3).append(" ");
                    sb.append(filterStr, 3, filterStr.length());
                    filterStr = sb.toString();
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(filterStr, 0, 3).append(" ");
                    sb.append(filterStr, 3, 7).append(" ");
                    sb.append(filterStr, 7, filterStr.length());
                    filterStr = sb.toString();
                }
            }
        }

        // setText fires onTextChanged again, but the new text is already formatted, so that pass
        // changes nothing and the recursion stops.
        if (!TextUtils.equals(filterStr, s.toString())) {
            int position = getSelectionStart();
            // If formatting made typed text longer, the cursor moves past the inserted space; after
            // a deletion it stays before it. It is then kept within the text.
            if (filterStr.length() > s.length() && count > 0) position += 1;
            if (position >= filterStr.length()) position = filterStr.length();
            if (position < 0) position = 0;

            setText(filterStr);
            setSelection(position);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                // The hit box is the icon's width just inside the right padding, and its height
                // centred vertically.
                boolean isInnerWidth = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) && (event.getX() < (getWidth() - getPaddingRight()));
                boolean isInnerHeight = (event.getY() > (getHeight() - clearIcon.getIntrinsicHeight()) / 2) && (event.getY() < ((getHeight() + clearIcon.getIntrinsicHeight()) / 2));

                if (isInnerWidth && isInnerHeight) {
                    setText("");
                }
            }
        }
        // The event still reaches the EditText, so focus and cursor handling run even after a
        // clear.
        return super.onTouchEvent(event);
    }

}
