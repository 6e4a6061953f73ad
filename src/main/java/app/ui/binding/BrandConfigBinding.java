/*
 * Binds a BrandConfig to a brand-item layout, where each BrandItem in the config controls whether
 * one or more views are visible and, where it has a value, what text they show. setBrand stores
 * the config and sets dirty bit 1, invalidateAll replaces the flags with 2, and both then call
 * requestRebind. executeBindings takes and clears the flags under the object lock and, if bit 1 or
 * 2 was set, reads every item and writes all views in one pass. A null config or a null item gives
 * null text and a false visibility flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zaltevio.recognize.model.bean.BrandConfig;
import com.zaltevio.recognize.model.bean.BrandItem;
import com.zaltevio.recognize.ui.view.RotationLayout;
import com.zaltevio.recognize.ui.view.TouchLayout2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.helper.ViewUtils;

public class BrandConfigBinding extends BrandItemBinding {

    /**
     * Maps the ids of the two views that carry no binding tag to their slots, 18 and 19, so
     * mapBindings can find them by id.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Content root taken from slot 2; its visibility follows the take-date entry's open flag.
     */
    public final ConstraintLayout mboundView0;

    /**
     * View from slot 4, shown or hidden together with the take-date entry.
     */
    public final View mboundView4;
    /**
     * Pending-change bits, touched only inside synchronized(this): bit 1 means a new brand and bit
     * 2 means a full invalidate, and executeBindings acts when either is set.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298049, 18);
        sViewsWithIds.put(2131297348, 19);
    }

    /**
     * mapBindings walks the inflated tree into a 20-slot array, placing tagged views by their tag
     * and the two id-mapped views at 18 and 19.
     */
    public BrandConfigBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    /**
     * The 0 passed to super is the count of observable local fields, and this binding has none.
     * Slots are passed in the order of the base constructor's parameters, so reordering them
     * attaches views to the wrong fields.
     */
    private BrandConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[19]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[8]
                , (RotationLayout) bindings[0]
                , (TouchLayout2) bindings[18]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (TextView) bindings[9]
                , (View) bindings[7]
        );
        // This sets every bit. invalidateAll below replaces it with 2, which still passes the & 3 check,
        // so the first pass binds every view.
        this.mDirtyFlags = -1L;

        // Clearing each bound view's tag removes the layout tag that mapBindings used to locate
        // it.
        this.logoImage.setTag(null);
        this.section1.setTag(null);
        this.section2.setTag(null);
        this.section3.setTag(null);
        this.section4.setTag(null);
        this.section5.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.rotationView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.footerText.setTag(null);
        this.descText.setTag(null);
        this.tipText.setTag(null);

        // Registers this binding on the root so that a later lookup of the root's binding returns
        // this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Any nonzero flag counts as pending. executeBindings zeroes the field, so this returns false
     * after a pass until setBrand or invalidateAll runs again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with 2 rather than OR-ing, which marks a full rebind before requestRebind runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Reads and clears the flags in one locked step, so a setBrand call that arrives during the
     * pass sets bit 1 again and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The field is read once, so a brand set partway through a pass is applied on the next
        // pass.
        BrandConfig brandVar = this.brand;
        // For example, setBrand alone leaves dirty at 1, and 1 & 3 = 1. invalidateAll leaves it at
        // 2, and 2 & 3 = 2. With neither, the result is 0 and no item is read.
        long brandDirty = dirty & 3L;
        // Starts as null because the xuanchuang branch below assigns the value only when that item
        // exists.
        String xuanchuangValue = null;
        String takeTimeValue;
        String takeDateText;
        boolean detailInfoOpen;
        String detailInfoValue;
        boolean xuanchuangOpen;
        boolean takeDateOpen;
        String remarkValue;
        String weatherValue;
        boolean weatherOpen;
        boolean takeTimeOpen;
        boolean remarkOpen;
        String importContentValue;
        boolean brandImageOpen;
        boolean locationOpen;
        String locationValue;
        boolean importContentOpen;

        if (brandDirty != 0L) {
            BrandItem takeTime;
            BrandItem brandImage;
            BrandItem weather;
            BrandItem takeDate;
            BrandItem detailInfo;
            BrandItem location;
            BrandItem importContent;
            BrandItem remark;
            BrandItem xuanchuang;
            // A null brand makes every item null, and the per-item checks below turn that into
            // null text and false visibility.
            if (brandVar != null) {
                takeTime = brandVar.getTakeTime();
                brandImage = brandVar.getBrandImage();
                weather = brandVar.getWeather();
                takeDate = brandVar.getTakeDate();
                detailInfo = brandVar.getDetailInfo();
                location = brandVar.getLocation();
                importContent = brandVar.getImportContent();
                remark = brandVar.getRemark();
                xuanchuang = brandVar.getXuanchuang();
            } else {
                xuanchuang = null;
                takeTime = null;
                brandImage = null;
                weather = null;
                takeDate = null;
                detailInfo = null;
                location = null;
                importContent = null;
                remark = null;
            }

            if (takeTime != null) {
                takeTimeValue = takeTime.getValue();
                takeTimeOpen = takeTime.getOpen();
            } else {
                takeTimeValue = null;
                takeTimeOpen = false;
            }
            // The brand-image entry supplies only an open flag, which is used for the logo image.
            brandImageOpen = brandImage != null ? brandImage.getOpen() : false;
            if (weather != null) {
                weatherOpen = weather.getOpen();
                weatherValue = weather.getValue();
            } else {
                weatherValue = null;
                weatherOpen = false;
            }
            if (takeDate != null) {
                takeDateOpen = takeDate.getOpen();
                // The take-date entry is read through getDate, not getValue.
                takeDateText = takeDate.getDate();
            } else {
                takeDateText = null;
                takeDateOpen = false;
            }

            if (brandDirty != 0L) {
                dirty |= takeDateOpen ? 8L : 4L;
            }

            if (detailInfo != null) {
                detailInfoOpen = detailInfo.getOpen();
                detailInfoValue = detailInfo.getValue();
            } else {
                detailInfoValue = null;
                detailInfoOpen = false;
            }
            if (location != null) {
                locationOpen = location.getOpen();
                locationValue = location.getValue();
            } else {
                locationValue = null;
                locationOpen = false;
            }
            if (importContent != null) {
                importContentOpen = importContent.getOpen();
                importContentValue = importContent.getValue();
            } else {
                importContentValue = null;
                importContentOpen = false;
            }
            if (remark != null) {
                remarkOpen = remark.getOpen();
                remarkValue = remark.getValue();
            } else {
                remarkValue = null;
                remarkOpen = false;
            }

            if (xuanchuang != null) {
                xuanchuangValue = xuanchuang.getValue();
                xuanchuangOpen = xuanchuang.getOpen();
            } else {
                xuanchuangOpen = false;
            }
        } else {
            // Nothing is dirty: every value is reset, and the view block below is skipped because
            // it tests the same bits.
            takeDateText = null;
            detailInfoValue = null;
            xuanchuangValue = null;
            weatherValue = null;
            takeTimeValue = null;
            remarkValue = null;
            locationValue = null;
            importContentValue = null;
            xuanchuangOpen = false;
            detailInfoOpen = false;
            takeDateOpen = false;
            brandImageOpen = false;
            remarkOpen = false;
            locationOpen = false;
            weatherOpen = false;
            takeTimeOpen = false;
            importContentOpen = false;
        }

        long bindDirty = dirty & 3L;
        // When bit 1 or 2 is set this equals takeDateOpen, and otherwise it is false, so the
        // content root and the title share the take-date flag.
        boolean contentVisible = bindDirty != 0L ? takeDateOpen ? takeDateOpen : false : false;
        // Every view is rewritten on each pass with no per-item tracking, so one setBrand call
        // refreshes all visibilities and texts.
        if (bindDirty != 0L) {
            ViewUtils.setVisible(this.logoImage, brandImageOpen);
            ViewUtils.setVisible(this.section1, detailInfoOpen);
            ViewUtils.setVisible(this.section2, locationOpen);
            ViewUtils.setVisible(this.section3, remarkOpen);
            ViewUtils.setVisible(this.section4, weatherOpen);
            ViewUtils.setVisible(this.section5, xuanchuangOpen);
            ViewUtils.setVisible(this.mboundView0, contentVisible);
            ViewUtils.setVisible(this.mboundView4, takeDateOpen);
            ViewUtils.setVisible(this.titleText, takeDateOpen);

            // The title shows the take-date text and is visible only while that entry is open; for
            // example, open=false hides it whatever the date is.
            TextViewBindingAdapter.setText(this.titleText, takeDateText);
            TextViewBindingAdapter.setText(this.subtitleText, detailInfoValue);
            // The import-content entry drives two views: divider gets both its visibility and its
            // text, while tipText gets only its visibility.
            ViewUtils.setVisible(this.divider, importContentOpen);
            TextViewBindingAdapter.setText((TextView) this.divider, importContentValue);
            // priceText, nameText, footerText, descText and subtitleText get text only here. Their
            // entries' open flags instead toggle section2, section3, section4, section5 and
            // section1 above.
            TextViewBindingAdapter.setText(this.priceText, locationValue);
            TextViewBindingAdapter.setText(this.nameText, remarkValue);
            ViewUtils.setVisible(this.codeText, takeTimeOpen);
            TextViewBindingAdapter.setText(this.codeText, takeTimeValue);
            TextViewBindingAdapter.setText(this.footerText, weatherValue);
            TextViewBindingAdapter.setText(this.descText, xuanchuangValue);
            ViewUtils.setVisible(this.tipText, importContentOpen);
        }
    }

    @Override
    public void setBrand(BrandConfig brand) {
        // The field is written outside the lock. Bit 1 is set before requestRebind so the next pass picks
        // up the new brand.
        this.brand = brand;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Reports a change to property id 3 to listeners; the views themselves update in the
        // scheduled pass.
        notifyPropertyChanged(3);
        requestRebind();
    }
}
