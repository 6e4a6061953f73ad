package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cylavio.wenldbanner.CylavioBanner;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class BannerBinding extends ViewDataBinding {
    public final CylavioBanner bannerView;
    public final RoundRectView goodsCartCb,topLayout,middleLayout,footerLayout,filterSettingList,textActiveProvider,alloc;
    public final AppCompatTextView confirmModifyButton;
    public final SearchItemBinding includeTextStocktakingType;
    public final AppCompatTextView text2,text1,text3,tv_num;

    /**
     * Neither field is assigned here; subclasses implement setTitle and setClickListener.
     */
    public String mTitle;
    public android.view.View.OnClickListener mClickListener;

    /**
     * Arguments map by position. The SearchItemBinding goes to includeTextStocktakingType. The
     * four text views after tvHint fill text2, text1, text3 and tv_num in that order. alloc takes
     * the last argument, tvOldPrice, not one of the earlier RoundRectViews.
     */
    public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount, CylavioBanner bannerView,
                            RoundRectView goodsCartCb, RoundRectView topLayout, RoundRectView middleLayout, RoundRectView footerLayout, RoundRectView filterSettingList, RoundRectView textActiveProvider,
                            AppCompatTextView confirmModifyButton,
                            SearchItemBinding promotionMallRecommendTitle, AppCompatTextView tvHint, AppCompatTextView tvMallTitle, AppCompatTextView tvBarbicanTitleGift, AppCompatTextView tvSecondResidualNum, AppCompatTextView tvResidualTitle, RoundRectView tvOldPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.goodsCartCb = goodsCartCb;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.footerLayout = footerLayout;
        this.filterSettingList = filterSettingList;
        this.textActiveProvider = textActiveProvider;
        this.confirmModifyButton = confirmModifyButton;
        this.includeTextStocktakingType = promotionMallRecommendTitle;
        this.text2 = tvMallTitle;
        this.text1 = tvBarbicanTitleGift;
        this.text3 = tvSecondResidualNum;
        this.tv_num = tvResidualTitle;
        this.alloc = tvOldPrice;
    }

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

    public abstract void setTitle(String Title);

}
