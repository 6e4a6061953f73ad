/*
 * Runs one of two layout calculations for the crop-more screen, chosen by which constructor built
 * it. One sizes the tool items so a set number fill the scroll view's width. The other derives the
 * fragment's cropScale from the crop view's height. Both read measured sizes, so they give
 * sensible results only after layout has run.
 */
package app.ui.hilt;

import android.view.View;
import android.view.ViewGroup;

import com.hd.rectificationlib.R;
import com.zaltevio.recognize.model.bean.RCOcrType;
import com.zaltevio.recognize.ui.fragment.CropMoreFragment;
import com.zaltevio.recognize.ui.fragment.RCBaseCropFragment;

import app.ui.binding.LayoutClickBinding;

public final class CropMoreLayoutRunnable implements Runnable {
    public final CropMoreFragment fragment;
    /**
     * 0 from the (binding, fragment) constructor, 1 from the (fragment, binding) constructor; only
     * the argument order tells them apart.
     */
    public final int kind;
    public final LayoutClickBinding holder;

    public CropMoreLayoutRunnable(LayoutClickBinding layoutClickBinding, CropMoreFragment cropMoreFragment) {
        this.kind = 0;
        this.holder = layoutClickBinding;
        this.fragment = cropMoreFragment;
    }

    public CropMoreLayoutRunnable(CropMoreFragment cropMoreFragment, LayoutClickBinding layoutClickBinding) {
        this.kind = 1;
        this.fragment = cropMoreFragment;
        this.holder = layoutClickBinding;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RCBaseCropFragment cropFragment = this.fragment;
                int measuredWidth = this.holder.itemsScrollView.getMeasuredWidth();
                int childCount = this.holder.itemsLayout.getChildCount();
                ViewGroup.LayoutParams layoutParams = this.holder.itemsLayout.getLayoutParams();
                // Wrap-content lets the row grow wider than the scroll view once each child gets a
                // fixed width.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                this.holder.itemsLayout.setLayoutParams(layoutParams);
                // 4.5 items fill the visible width, 4 in compact mode or when erasing a page
                float itemsPerRow = (!cropFragment.isErasePageDemo() && cropFragment.getOcrType() != RCOcrType.ErasePage)
                        ? 4.5F : 4.0F;
                // Example: a 1080 px wide scroll view gives 240 px per item at 4.5, or 270 px at
                // 4; the cast below drops fractions.
                float itemWidth = measuredWidth * 1.0F / itemsPerRow;
                for (int i = 0; i < childCount; i++) {
                    View child = this.holder.itemsLayout.getChildAt(i);
                    ViewGroup.LayoutParams childParams = child.getLayoutParams();
                    childParams.width = (int) itemWidth;
                    child.setLayoutParams(childParams);
                }
                return;
            }
            default: {
                int largeOffset = this.fragment.getResources().getDimensionPixelOffset(R.dimen.q330);
                int smallOffset = this.fragment.getResources().getDimensionPixelOffset(R.dimen.q168);
                int measuredHeight = this.holder.cropView.getMeasuredHeight();
                // Adds twice (small minus large) to the height and divides by the height. For
                // example, offsets of 300 and 150 px on a 1200 px view give (−300 + 1200) / 1200 =
                // 0.75. A zero height makes the result non-finite.
                this.fragment.cropScale = ((smallOffset - largeOffset) * 2 + measuredHeight) * 1.0F
                        / measuredHeight;
                return;
            }
        }
    }
}
