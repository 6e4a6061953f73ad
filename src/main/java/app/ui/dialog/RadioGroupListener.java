/*
 * Routes RadioGroup selection changes to one of eight screens through a single listener class:
 * each constructor fixes the mode and the target, and onCheckedChanged casts the target back to
 * that screen's type. Modes 0 to 6 pass the checked id to a handler on the target. The default
 * branch, reached only by mode 7, holds the filter test screen's logic inline. Modes 2 and up then
 * report the selection to Sensors analytics, while modes 0, 1 and 3 do not.
 */
package app.ui.dialog;

import com.solnero.sensors.bean.HdClickType;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.model.bean.RCFileBean;
import com.zaltevio.recognize.model.bean.RCPdfDirection;
import com.zaltevio.recognize.ui.dialog.CountStyleSettingDialog;
import com.zaltevio.recognize.ui.dialog.PdfAdjustDirectionDialog;
import com.zaltevio.recognize.ui.fragment.CustomFilterFragment;
import com.zaltevio.recognize.ui.fragment.EraseFragment;
import com.zaltevio.recognize.ui.fragment.ImageConvertFragment;
import com.zaltevio.recognize.ui.fragment.RCFileManagerFragment;
import com.zaltevio.recognize.ui.fragment.SingleImageConvertFragment;
import com.zaltevio.recognize.ui.test.TestFilterFragment;

import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;


import app.filter.adapter.FilterAdapterFactory;
import app.ui.binding.DoodleLayoutBinding;
import app.ui.binding.FilterAdjustBinding;
import app.ui.binding.FilterSettingsBinding;
import app.ui.binding.InputFormBinding;
import app.ui.binding.TabBarBinding2;
import app.ext.ViewExtKt;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import app.fragment.BindingFragment;
import kotlin.jvm.internal.Intrinsics;
import app.common3.EventTracker;

/**
 * Each instance is fixed at construction: mode and target are final and set together by one of the
 * constructors below.
 */
public final class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    // Selects which of the radio group handlers below this instance runs.
    public final int mode;
    /**
     * Held as Object so one class serves all screens; its real type must match mode, since each
     * case casts it without checking.
     */
    public final Object target;

    /**
     * The id i is the view id of the newly checked button, as RadioGroup passes it.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Mode values come only from the constructors, each of which pairs one target type with
        // one value from 0 to 7.
        switch (this.mode) {
            case 0:
                ((CountStyleSettingDialog) this.target).onModeChecked(radioGroup, i);
                return;
            case 1:
                ((PdfAdjustDirectionDialog) this.target).onDirectionChecked(radioGroup, i);
                return;
            case 2:
                ((CustomFilterFragment) this.target).onFilterChecked(radioGroup, i);
                // Analytics is recorded only after the fragment has handled the change.
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
                return;
            case 3:
                ((EraseFragment) this.target).onModeChecked(radioGroup, i);
                return;
            case 4:
                // The format group of the batch image converter: its code stands in ImageConvertFragment.
                ((ImageConvertFragment) this.target).onFormatChecked(i);
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
                return;
            case 5:
                // The path bar of the SD-card browser: its code stands in RCFileManagerFragment.
                ((RCFileManagerFragment) this.target).onPathChecked(i);
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
                return;
            case 6:
                // The size presets of the single-image converter: its code stands in SingleImageConvertFragment.
                ((SingleImageConvertFragment) this.target).onScaleChecked(i);
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
                return;
            default:
                // For mode 7, the preview filter is swapped for the one tied to the checked
                // button, and that filter's adjustment panels are shown.
                TestFilterFragment testFilterFragment = (TestFilterFragment) this.target;
                int i13 = TestFilterFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(testFilterFragment, "this$0");
                // The map comes from getValue() and is looked up with the checked view id boxed as
                // the key, so each button id needs its own entry.
                Object item = ((HashMap) testFilterFragment.filterMap.getValue()).get(i);
                // A checked id with no filter in the map throws here, before the preview or the
                // panels change.
                Intrinsics.checkNotNull(item);
                GPUImageFilter filterItem = (GPUImageFilter) item;
                ((FilterAdjustBinding) testFilterFragment.binding).gpuImageView.setFilter(filterItem);
                // A new adjuster wraps the chosen filter and is stored on the fragment, replacing
                // the previous one.
                FilterAdapterFactory filterAdapterFactory = new FilterAdapterFactory(filterItem);
                testFilterFragment.filterAdjuster = filterAdapterFactory;
                // The current seek bar positions are reapplied, so the new filter starts from the
                // values already on screen: seekBarThree sets brightness, seekBarFour sharpness
                // and seekBarOne black and white. A null adapter skips that step.
                int progress = ((FilterAdjustBinding) testFilterFragment.binding).seekBarThree.getProgress();
                FilterAdapterFactory.BaseFilterAdapter adapter = filterAdapterFactory.adapter;
                if (adapter != null) {
                    adapter.setBrightness(progress);
                }
                int progress2 = ((FilterAdjustBinding) testFilterFragment.binding).seekBarFour.getProgress();
                FilterAdapterFactory.BaseFilterAdapter adapter2 = filterAdapterFactory.adapter;
                if (adapter2 != null) {
                    adapter2.setSharpness(progress2);
                }
                int progress3 = ((FilterAdjustBinding) testFilterFragment.binding).seekBarOne.getProgress();
                FilterAdapterFactory.BaseFilterAdapter adapter3 = filterAdapterFactory.adapter;
                if (adapter3 != null) {
                    adapter3.setBlackWhite(progress3);
                }
                ((FilterAdjustBinding) testFilterFragment.binding).gpuImageView.requestRender();
                ((FilterAdjustBinding) testFilterFragment.binding).gpuImageView.postInvalidate();
                // All four panels are hidden first, so each branch below only shows the panels its
                // button uses: first_btn shows view3, second_btn shows view1, three_btn shows
                // view1 and view2, and four_btn shows view1, view2 and view4. An id that matches
                // none of them leaves all four hidden.
                LinearLayout linearLayout = ((FilterAdjustBinding) testFilterFragment.binding).view1;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "mDataBinding.view1");
                ViewExtKt.setVisibleOrGone(linearLayout, false);
                LinearLayout linearLayout2 = ((FilterAdjustBinding) testFilterFragment.binding).view2;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "mDataBinding.view2");
                ViewExtKt.setVisibleOrGone(linearLayout2, false);
                LinearLayout linearLayout3 = ((FilterAdjustBinding) testFilterFragment.binding).view3;
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "mDataBinding.view3");
                ViewExtKt.setVisibleOrGone(linearLayout3, false);
                LinearLayout linearLayout4 = ((FilterAdjustBinding) testFilterFragment.binding).view4;
                Intrinsics.checkNotNullExpressionValue(linearLayout4, "mDataBinding.view4");
                ViewExtKt.setVisibleOrGone(linearLayout4, false);
                if (i == R.id.first_btn) {
                    LinearLayout linearLayout5 = ((FilterAdjustBinding) testFilterFragment.binding).view3;
                    Intrinsics.checkNotNullExpressionValue(linearLayout5, "mDataBinding.view3");
                    ViewExtKt.setVisibleOrGone(linearLayout5, true);
                } else if (i == R.id.second_btn) {
                    LinearLayout linearLayout6 = ((FilterAdjustBinding) testFilterFragment.binding).view1;
                    Intrinsics.checkNotNullExpressionValue(linearLayout6, "mDataBinding.view1");
                    ViewExtKt.setVisibleOrGone(linearLayout6, true);
                } else if (i == R.id.three_btn) {
                    LinearLayout linearLayout7 = ((FilterAdjustBinding) testFilterFragment.binding).view1;
                    Intrinsics.checkNotNullExpressionValue(linearLayout7, "mDataBinding.view1");
                    ViewExtKt.setVisibleOrGone(linearLayout7, true);
                    LinearLayout linearLayout8 = ((FilterAdjustBinding) testFilterFragment.binding).view2;
                    Intrinsics.checkNotNullExpressionValue(linearLayout8, "mDataBinding.view2");
                    ViewExtKt.setVisibleOrGone(linearLayout8, true);
                } else if (i == R.id.four_btn) {
                    LinearLayout linearLayout9 = ((FilterAdjustBinding) testFilterFragment.binding).view1;
                    Intrinsics.checkNotNullExpressionValue(linearLayout9, "mDataBinding.view1");
                    ViewExtKt.setVisibleOrGone(linearLayout9, true);
                    LinearLayout linearLayout10 = ((FilterAdjustBinding) testFilterFragment.binding).view2;
                    Intrinsics.checkNotNullExpressionValue(linearLayout10, "mDataBinding.view2");
                    ViewExtKt.setVisibleOrGone(linearLayout10, true);
                    LinearLayout linearLayout11 = ((FilterAdjustBinding) testFilterFragment.binding).view4;
                    Intrinsics.checkNotNullExpressionValue(linearLayout11, "mDataBinding.view4");
                    ViewExtKt.setVisibleOrGone(linearLayout11, true);
                }
                // This tracking runs only if the filter lookup above did not throw.
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
                return;
        }
    }

    /**
     * Mode 7 is the only value that reaches the default branch, so this constructor alone routes
     * to the inline filter test logic.
     */
    public RadioGroupListener(TestFilterFragment testFilterFragment) {
        this.mode = 7;
        this.target = testFilterFragment;
    }

    /**
     * Mode 2 forwards to onFilterChecked and then tracks the selection.
     */
    public RadioGroupListener(CustomFilterFragment customFilterFragment) {
        this.mode = 2;
        this.target = customFilterFragment;
    }

    public RadioGroupListener(RCFileManagerFragment rCFileManagerFragment) {
        this.mode = 5;
        this.target = rCFileManagerFragment;
    }

    public RadioGroupListener(ImageConvertFragment imageConvertFragment) {
        this.mode = 4;
        this.target = imageConvertFragment;
    }

    public RadioGroupListener(SingleImageConvertFragment singleImageConvertFragment) {
        this.mode = 6;
        this.target = singleImageConvertFragment;
    }

    /**
     * Mode 1 forwards to onDirectionChecked, and no analytics call follows.
     */
    public RadioGroupListener(PdfAdjustDirectionDialog pdfAdjustDirectionDialog) {
        this.mode = 1;
        this.target = pdfAdjustDirectionDialog;
    }

    /**
     * Mode 0 forwards to onModeChecked, and no analytics call follows.
     */
    public RadioGroupListener(CountStyleSettingDialog countStyleSettingDialog) {
        this.mode = 0;
        this.target = countStyleSettingDialog;
    }

    /**
     * Mode 3 also uses onModeChecked, on an EraseFragment, without analytics.
     */
    public RadioGroupListener(EraseFragment eraseFragment) {
        this.mode = 3;
        this.target = eraseFragment;
    }
}
