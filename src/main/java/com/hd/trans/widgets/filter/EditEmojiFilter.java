package com.hd.trans.widgets.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses input holding emoji (characters outside the basic plane, or symbols of the "other symbol" class):
 * returns "" for it and null (keep the input) otherwise.
 */
public class EditEmojiFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }
}
