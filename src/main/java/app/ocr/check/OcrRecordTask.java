/*
 * Runs one of two layout jobs for CheckOcrTextFragment, chosen by mode. Mode 0 fetches the page's
 * OCR result and wires the check box. It then sizes and loads the image, starts loading the record
 * in a coroutine and adjusts the image height. Any other mode only re-adjusts the image height to
 * the root layout's measured height.
 */
package app.ocr.check;

import android.util.Size;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;
import com.zaltevio.recognize.model.bean.RCOcrResultBean;
import com.zaltevio.recognize.model.local.BitmapUtils;
import com.zaltevio.recognize.ui.fragment.ocr.CheckOcrTextFragment;

import kotlin.jvm.internal.Intrinsics;

import ui.helper.DisplayUtils;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OcrRecordTask implements Runnable {
    public final int mode;
    public final CheckOcrTextFragment fragment;

    public OcrRecordTask(CheckOcrTextFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only mode 0 has a case, and it returns, so the code after the switch runs for every
        // other mode.
        switch (mode){
            case 0: {
                CheckOcrTextFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CheckOcrCallback parentCallback = fragment.getCheckOcrCallback();
                // Without a callback, mode 0 does nothing.
                if (parentCallback != null) {
                    RCOcrResultBean ocrResult = parentCallback.getOcrResult(fragment.getPageIndex());
                    fragment.setOcrResult(ocrResult);
                    boolean flag = !ocrResult.isLine();
                    // The state is set before the new listener is attached, so this initial value
                    // does not reach OcrCheckedChangeListener.
                    fragment.binding.checkBox.setChecked(flag);
                    fragment.binding.checkBox.setOnCheckedChangeListener(new OcrCheckedChangeListener(ocrResult, fragment));
                    int screenRealWidth = DisplayUtils.getScreenWidth();
                    String displayImage = ocrResult.getDisplayImage();
                    Size size = BitmapUtils.INSTANCE.getImageSizeWithOrientation(displayImage);
                    // Keeps the image's aspect ratio at screen width, e.g. width 1080 and a 3000
                    // by 4000 image give 1080 * 4000 / 3000 = 1440.
                    int touchStartY = (int) (((float) screenRealWidth) * ((float) size.getHeight()) / ((float) size.getWidth()));
                    // Image height is capped at 1.5 times the screen width
                    float maxHeight = ((float) screenRealWidth) * 1.5f;
                    // For width 1080 the cap is 1620: 1440 stays, but a 1000 by 3000 image gives
                    // 3240 and is cut to 1620.
                    fragment.setTouchStartY(touchStartY > maxHeight ? (int) maxHeight : touchStartY);
                    fragment.setSavedHeight(fragment.binding.rootLayout.getMeasuredHeight());
                    ViewGroup.LayoutParams layoutParams = fragment.binding.imageView.getLayoutParams();
                    layoutParams.height = fragment.getTouchStartY();
                    fragment.binding.imageView.setLayoutParams(layoutParams);
                    Glide.with(fragment.binding.imageView).asDrawable().load(displayImage).into(fragment.binding.imageView);
                    // Runs in the fragment's lifecycle scope, so it is cancelled when that
                    // lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fragment.loadRecord(ocrResult, continuation));
                    fragment.adjustImageHeight(fragment.getSavedHeight());
                }
                return;
            }
        }
        CheckOcrTextFragment fragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        fragment2.adjustImageHeight(this.fragment.binding.rootLayout.getMeasuredHeight());
    }
}
