/*
 * A shared, stateless observer that rejects a null Integer and passes each value to
 * PdfUtils.showToastResId.
 */
package app.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import pdf.util.PdfUtils;

public final class IntObserver implements Observer {
    public static final IntObserver instance = new IntObserver();

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullExpressionValue(num, "it");
        PdfUtils.showToastResId(num);
    }
}
