package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cylavio.wenldbanner.CylavioBanner;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class BannerBinding extends ViewDataBinding {
    // The names the ID-photo spec screen (SpecInfoFragment) and BannerPageBinding read: the background colour swatches,
    // the start button (titleText), the included title bar, the four spec texts and the pulsing next button.
    public final CylavioBanner bannerView;
    public final RoundRectView bgBlue, bgBlueGradual, bgGrayGradual, bgRed, bgRedGradual, bgWhite, viewBtnNext;
    public final AppCompatTextView titleText;
    public final SearchItemBinding titleBinding;
    public final AppCompatTextView textTwo, textOne, textThree, textFour;

    public String mTitle;
    public android.view.View.OnClickListener mClickListener;

    /**
     * Arguments map by position. The SearchItemBinding goes to titleBinding. The four text views
     * after tvHint fill textTwo, textOne, textThree and textFour in that order. viewBtnNext takes
     * the last argument, tvOldPrice, not one of the earlier RoundRectViews.
     */
    public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount, CylavioBanner bannerView,
                            RoundRectView goodsCartCb, RoundRectView topLayout, RoundRectView middleLayout, RoundRectView footerLayout, RoundRectView filterSettingList, RoundRectView textActiveProvider,
                            AppCompatTextView confirmModifyButton,
                            SearchItemBinding promotionMallRecommendTitle, AppCompatTextView tvHint, AppCompatTextView tvMallTitle, AppCompatTextView tvBarbicanTitleGift, AppCompatTextView tvSecondResidualNum, AppCompatTextView tvResidualTitle, RoundRectView tvOldPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.bgBlue = goodsCartCb;
        this.bgBlueGradual = topLayout;
        this.bgGrayGradual = middleLayout;
        this.bgRed = footerLayout;
        this.bgRedGradual = filterSettingList;
        this.bgWhite = textActiveProvider;
        this.titleText = confirmModifyButton;
        this.titleBinding = promotionMallRecommendTitle;
        this.textTwo = tvMallTitle;
        this.textOne = tvBarbicanTitleGift;
        this.textThree = tvSecondResidualNum;
        this.textFour = tvResidualTitle;
        this.viewBtnNext = tvOldPrice;
    }

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    public abstract void setTitle(String Title);

}
