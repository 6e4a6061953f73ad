/*
 * An observer with two shared instances. Mode 0 passes each String to PdfUtils.showToastText, and
 * any other mode passes each Integer to PdfUtils.showToastResIdQueued.
 */
package app.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import pdf.util.PdfUtils;

public final class StringIntModeObserver implements Observer {
    public static final StringIntModeObserver stringInstance = new StringIntModeObserver(0);
    public static final StringIntModeObserver intInstance = new StringIntModeObserver(1);
    public final int mode;

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                String str = (String) obj;
                PdfUtils.showToastText(str);
                return;
            default:
                Integer num = (Integer) obj;
                // A null Integer fails this check before it reaches PdfUtils; the String branch
                // has no such check.
                Intrinsics.checkNotNullExpressionValue(num, "it");
                PdfUtils.showToastResIdQueued(num);
                return;
        }
    }

    public StringIntModeObserver(int i) {
        this.mode = i;
    }
}
