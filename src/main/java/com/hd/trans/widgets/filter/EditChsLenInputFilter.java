/*
 * Filters edit input in two stages. First, the parent emoji filter may reject it. Then the text is
 * capped at a weighted length, where each character StringUtil.isChinese accepts counts 2 and
 * every other character counts 1. The part of dest outside the replaced range is weighed first,
 * then source characters are added one at a time until the cap is met. When input is cut, the
 * optional LengthCallback receives mMax.
 */
package com.hd.trans.widgets.filter;

import app.core.base.input.callback.LengthCallback;
import app.util4.StringUtil;

import android.text.Spanned;

/**
 * 限制显示输入的字符数，如果输入超过指定长度则回调取消输入
 */
public class EditChsLenInputFilter extends EditEmojiFilter {

    /**
     * mMax is measured in weighted units, so mMax 10 allows five Chinese characters or ten others.
     */
    private int mMax; //最多输入多少个字符
    private LengthCallback mCallback;

    public EditChsLenInputFilter(int max) {
        mMax = max;
    }

    public EditChsLenInputFilter(int max, LengthCallback callback) {
        mMax = max;
        mCallback = callback;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only an empty String from the parent counts as a rejection. Any other result, including
        // null, goes on to the length checks.
        CharSequence emoj = super.filter(source, start, end, dest, dstart, dend);
        if ("".equals(emoj)) {
            return "";//包含emoj表情 不允许
        }

        if (dest != null && source != null) {
            int ret = 0;

            // All dest text outside the replaced range is weighed. Text already at mMax blocks all
            // input, even when it is exactly equal.
            for (int i = 0; i < dest.length(); ++i) {
                if (i >= dstart && i < dend)
                    continue;
                if (StringUtil.isChinese(dest.charAt(i)))
                    ret += 2;
                else
                    ret += 1;

                if (ret >= mMax) {
                    if (mCallback != null) {
                        mCallback.onLimitReached(mMax);
                    }

                    return "";
                }
            }

            for (int i = start; i < end; ++i) {
                if (StringUtil.isChinese(source.charAt(i)))
                    ret += 2;
                else
                    ret += 1;

                if (ret >= mMax) {
                    // Landing exactly on mMax keeps character i and fires no callback.
                    if (ret == mMax) {
                        i = i + 1;
                        return source.subSequence(start, i);
                    }

                    if (mCallback != null) {
                        mCallback.onLimitReached(mMax);
                    }

                    // Example: mMax 9, kept dest "abcd" (4), source "中文字". The weights run 中→6,
                    // 文→8, 字→10, which is over 9 at i=2, so the callback fires and "中文" is
                    // returned.
                    if (i > start) {
                        return source.subSequence(start, i);
                    }

                    return "";
                }
            }
        }

        // Both loops use weights of at least 1, so whenever they finish under the cap, this plain
        // character count leaves keep larger than the source length, and null (accept the input)
        // is returned.
        int keep = mMax - (dest.length() - (dend - dstart));

        if (keep <= 0) {
            if (mCallback != null) {
                mCallback.onLimitReached(mMax);
            }

            return "";
        } else if (keep >= end - start) {
            return null;
        } else {
            keep = keep + start;
            // Stops the cut from splitting a surrogate pair. If the last kept char is a high
            // surrogate it is dropped, and nothing is returned if no chars remain.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }

            return source.subSequence(start, keep);
        }
    }
}
