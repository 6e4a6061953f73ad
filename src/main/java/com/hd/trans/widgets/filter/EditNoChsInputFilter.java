/*
 * Rejects an input entirely if the parent emoji filter returns an empty String, or if any inserted
 * character is one StringUtil.isChinese accepts. In the second case the optional ChineseCallback
 * is notified once.
 */
package com.hd.trans.widgets.filter;

import app.core.base.input.callback.ChineseCallback;
import app.util4.StringUtil;

import android.text.Spanned;

/**
 * 限制中文输入
 */
public class EditNoChsInputFilter extends EditEmojiFilter {

    private ChineseCallback mCallback;

    public EditNoChsInputFilter() { }

    public EditNoChsInputFilter(ChineseCallback callback) {
        mCallback = callback;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence emoj = super.filter(source, start, end, dest, dstart, dend);
        if ("".equals(emoj)) {
            return "";//包含emoj表情 不允许
        }

        if (dest != null && source != null) {

            // A single Chinese character rejects the whole inserted range, so a mixed paste such
            // as "ab中" inserts nothing.
            for (int i = start; i < end; ++i) {
                if (StringUtil.isChinese(source.charAt(i))) {
                    if (mCallback != null) {
                        mCallback.onChineseInput();
                    }
                    return "";
                }
            }
        }

        return source;
    }
}
