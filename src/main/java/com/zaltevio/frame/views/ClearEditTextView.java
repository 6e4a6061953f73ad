/*
 * An EditText whose end compound drawable, read once from the layout, acts as a clear button.
 * Focus changes and every text change call updateClearIcon, which shows that drawable only while
 * the field is focused and non-empty. onTouchEvent treats a finger lift over the icon as a clear.
 */
package com.zaltevio.frame.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import android.widget.EditText;

/**
 * Input field with a clear button: the end drawable given in the layout shows while the field has focus and holds
 * text, and a tap on it empties the field.
 */
public class ClearEditTextView extends EditText {

    private Drawable clearDrawable;

    public ClearEditTextView(Context context) {
        this(context, null);
    }

    public ClearEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Index 2 is the end slot in relative order. The drawable is kept here because
        // updateClearIcon removes it from the view while it is hidden.
        clearDrawable = drawables[2];
        if (clearDrawable != null) {
            // Bounds must be set by hand, because setCompoundDrawablesRelative uses the drawable's
            // existing bounds rather than its intrinsic size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Any focus listener set later from outside replaces this one, and the icon then stops
        // following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // At construction the field is not focused, so this hides the icon at first.
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The start, top and bottom drawables are passed back unchanged, so only the end slot
        // toggles.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is read from the view, not the field, so a hidden icon is null here and taps pass
        // through.
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            int width = end.getBounds().width();
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // In right-to-left layouts the end is on the left. For example, in a 400-pixel field
            // with end padding 20 and a 48-pixel icon, a lift beyond x = 332 clears the field.
            boolean onIcon = rtl ? event.getX() < getPaddingStart() + width
                    : event.getX() > getWidth() - getPaddingEnd() - width;
            if (onIcon) {
                setText("");
                // Returning true consumes the lift so the base class does not handle it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
