/*
 * Dispatches one ViewTreeObserver global-layout callback to one of seven kinds of target, picked
 * by a type code that each constructor overload fixes from its argument's class. Because type and
 * target are set together and never change, the cast in each switch branch matches the object
 * stored. Type 0 resizes an activity's content view around the soft keyboard. Types 1 to 3 hand
 * off to fragment helpers, type 4 forwards to a keyboard watcher, and types 5 and 6 record a
 * view's height once it has been laid out.
 */
package ui.helper;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.zaltevio.recognize.ui.fragment.RCEditTicketFragment;
import com.zaltevio.recognize.ui.fragment.RCEditTicketFragment$mGlobalLayoutListener$2;
import com.zaltevio.recognize.ui.fragment.RCTranslationResultFragment;
import com.zaltevio.recognize.ui.fragment.RCTranslationResultFragment$mGlobalLayoutListener$2;
import com.zaltevio.recognize.ui.fragment.TbsFragment;
import com.zaltevio.recognize.ui.fragment.TbsFragment$mGlobalLayoutListener$2;
import com.zaltevio.recognize.ui.view.OcrScanAnimView;
import com.zaltevio.recognize.ui.view.ScanAnimView;

import app.ocr.check.SoftKeyboardWatcher;

public final class GlobalLayoutHandler implements
ViewTreeObserver.OnGlobalLayoutListener {
/**
 * Selects the switch branch, from 0 to 6; type 6 is reached through the default branch.
 */
public final int type;
public final Object target;
@Override
public final void onGlobalLayout() {
    switch (this.type) {
        case 0:
            ActivityInitializer activityInitializer = (ActivityInitializer) this.target;
            Rect rect = new Rect();
            activityInitializer.contentView.getWindowVisibleDisplayFrame(rect);
            // Visible window height, for example 1200 px when a keyboard covers the lower part of
            // a 2000 px root view.
            int i = rect.bottom - rect.top;
            // Skips passes where the visible height has not changed. requestLayout triggers
            // another layout pass, so without this cached height the listener would keep
            // requesting layout.
            if (i != activityInitializer.previousHeight) {
                int height = activityInitializer.contentView.getRootView().getHeight();
                // Covered height: 2000 − 1200 = 800, which is above 2000 / 4 = 500, so the content
                // shrinks to 1200. A 100 px gap such as a status bar stays under the threshold and
                // keeps the full 2000.
                int i2 = height - i;
                // more than a quarter of the screen is covered: treat it as the soft keyboard
                if (i2 > height / 4) {
                    activityInitializer.contentLayoutParams.height = height - i2;
                } else {
                    activityInitializer.contentLayoutParams.height = height;
                }
                activityInitializer.contentView.requestLayout();
                activityInitializer.previousHeight = i;
                return;
            }
            return;
        case 1:
            RCEditTicketFragment$mGlobalLayoutListener$2.invoke$lambda_2((RCEditTicketFragment) this.target);
            return;
        case 2:
            RCTranslationResultFragment$mGlobalLayoutListener$2.invoke$lambda_0((RCTranslationResultFragment) this.target);
            return;
        case 3:
            TbsFragment$mGlobalLayoutListener$2.invoke$lambda_0((TbsFragment) this.target);
            return;
        case 4:
            ((SoftKeyboardWatcher) this.target).onGlobalLayout();
            return;
        case 5:
            OcrScanAnimView ocrScanAnimView = (OcrScanAnimView) this.target;
            // getHeight is 0 before layout, so the height is captured here, after the view has
            // been measured.
            ocrScanAnimView.scanHeight = ocrScanAnimView.getHeight();
            return;
        default:
            ScanAnimView scanAnimView = (ScanAnimView) this.target;
            scanAnimView.scanPosition = scanAnimView.getHeight();
            return;
    }
}
public GlobalLayoutHandler(
RCEditTicketFragment rCEditTicketFragment) {
    this.type = 1;
    this.target = rCEditTicketFragment;
}
public GlobalLayoutHandler(
RCTranslationResultFragment rCTranslationResultFragment) {
    this.type = 2;
    this.target = rCTranslationResultFragment;
}
public GlobalLayoutHandler(TbsFragment tbsFragment) {
        this.type = 3;
        this.target = tbsFragment;
    }
public GlobalLayoutHandler(OcrScanAnimView ocrScanAnimView) {
            this.type = 5;
            this.target = ocrScanAnimView;
        }
public GlobalLayoutHandler(ScanAnimView scanAnimView) {
                this.type = 6;
                this.target = scanAnimView;
            }
public GlobalLayoutHandler(
ActivityInitializer activityInitializer) {
                this.type = 0;
                this.target = activityInitializer;
            }
public GlobalLayoutHandler(
SoftKeyboardWatcher softKeyboardWatcher) {
                this.type = 4;
                this.target = softKeyboardWatcher;
            }
}
