/*
 * Handles clicks on a filter test screen. Mode 0 moves selectedIndex to the next filter and wraps
 * around at the end. Any other mode toggles a preview image. Hiding the preview clears the value
 * text. Showing it renders the GPU image with its filter applied and writes the visible slider
 * values plus the current adjuster's label. Both branches record the click for tracking.
 */
package app.filter.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.ui.test.TestFilterFragment;

import app.ext.ViewExtKt;
import app.ui.binding.FilterAdjustBinding;

import org.apache.commons.lang3.text.StrBuilder;

/**
 *类描述：处理 TestFilterFragment 的点击逻辑
 */
public final class FilterClickListener implements View.OnClickListener {
    public final TestFilterFragment fragment;
    /**
     * Chooses the branch in onClick: 0 cycles filters, and every other value toggles the preview.
     */
    public final int mode;

    public FilterClickListener(TestFilterFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0 -> {
                // 切换到下一个滤镜，循环选择
                Number value = fragment.selectedIndex.getValue();
                // A selection with no value yet counts as index 0, so the first click selects
                // index 1.
                int index = (value == null ? Integer.valueOf(0) : value).intValue();
                // Wraps to 0 after the last filter: with 3 filters, index 2 becomes 0. An empty
                // list leaves the index as it is.
                int size = fragment.getPathList().size();
                if (size > 0) {
                    fragment.selectedIndex.setValue((index + 1) % size);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            default -> {
                // The fragment's binding must be a FilterAdjustBinding, or this cast throws.
                FilterAdjustBinding binding = (FilterAdjustBinding) fragment.mDataBinding;
                // If the fragment has no filterAdjuster, params stays empty and the summary ends
                // with an empty line.
                String params = "";
                if (ViewExtKt.isVisible(binding.imageView)) {
                    ViewExtKt.setVisibleOrGone(binding.imageView, false);
                    // The button label switches to one of two fixed texts, matching the preview's
                    // new state.
                    binding.secondButton.setText("\u5c55\u793a");
                    binding.valueText.setText("");
                } else {
                    ViewExtKt.setVisibleOrGone(binding.imageView, true);
                    binding.secondButton.setText("\u9690\u85cf");
                    Bitmap bitmap = binding.gpuImageView.getGPUImage().getBitmapWithFilterApplied();
                    binding.imageView.setImageBitmap(bitmap);
                    // 拼接当前可见的调节项及其数值
                    StrBuilder builder = new StrBuilder();
                    // A slider value is added only when its row is visible. Only the first entry
                    // lacks the two-space separator, so a summary whose first row is hidden starts
                    // with spaces. For example, with view1 at 40 and view3 at 10 visible, the text
                    // is the first label, 40, two spaces, the third label, 10.
                    if (ViewExtKt.isVisible(binding.view1)) {
                        builder.append("\u4eae\u5ea6:");
                        builder.append(binding.seekBarThree.getProgress());
                    }
                    if (ViewExtKt.isVisible(binding.view2)) {
                        builder.append("  \u9510\u5ea6:");
                        builder.append(binding.seekBarFour.getProgress());
                    }
                    if (ViewExtKt.isVisible(binding.view3)) {
                        builder.append("  \u9ed1\u767d:");
                        builder.append(binding.seekBarOne.getProgress());
                    }
                    if (ViewExtKt.isVisible(binding.view4)) {
                        builder.append("  \u5bf9\u6bd4\u5ea6:");
                        builder.append(binding.seekBarTwo.getProgress());
                    }
                    FilterAdapterFactory filterAdjuster = fragment.filterAdjuster;
                    if (filterAdjuster != null) {
                        FilterAdapterFactory.BaseFilterAdapter<?> adjuster = filterAdjuster.adapter;
                        // The fixed fallback text is used when there is no adapter or its label is
                        // null.
                        if (adjuster == null || (params = adjuster.getLabel()) == null) {
                            params = "\u6682\u672a\u53c2\u6570";
                        }
                    }
                    builder.append("\n");
                    builder.append(params);
                    Log.d("TestFilterFragment", "initView() called " + params);
                    // StrBuilder is a CharSequence, so the builder is passed to setText directly.
                    binding.valueText.setText(builder);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
