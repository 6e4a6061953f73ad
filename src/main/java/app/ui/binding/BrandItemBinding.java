/*
 * Keeps final references to the views of a brand item layout so callers reach them directly, and
 * leaves setBrand to a concrete subclass that binds a BrandConfig. The constructor passes the root
 * view and binding component to ViewDataBinding and stores each child under a descriptive field.
 * It then stores six of those same objects again under the names the watermark screen reads. Both
 * names of a pair point at one view, so there is one set of views and two ways to reach it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.model.bean.BrandConfig;
import com.zaltevio.recognize.ui.view.RotationLayout;
import com.zaltevio.recognize.ui.view.TouchLayout2;

public abstract class BrandItemBinding extends ViewDataBinding {

    public final ImageView logoImage;

    public final FrameLayout frame;

    public final LinearLayout section1;

    public final LinearLayout section2;

    public final LinearLayout section3;

    public final LinearLayout section4;

    public final LinearLayout section5;

    public final RotationLayout rotationView;

    public final TouchLayout2 touchView;

    public final TextView nameText;

    public final TextView codeText;

    public final TextView priceText;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descText;

    public final TextView tipText;

    public final TextView footerText;

    public final View divider;

    // The names the brand watermark (BrandWaterFragment) reads: the logo, the content frame it taps, the
    // rotation and touch layouts, and the location and time texts (the brand's location and takeTime).
    public final ImageView ivBrand;
    public final FrameLayout llContent;
    public final RotationLayout rotateLayout;
    public final TouchLayout2 touchLayout;
    public final TextView tvLocation;
    public final TextView tvTime;
    public BrandConfig brand;

    /**
     * Many arguments share a type (five LinearLayouts, eight TextViews), so a call with them out
     * of order still compiles but wires the wrong view into every field that depends on position.
     */
    public BrandItemBinding(Object bindingComponent, View view, int i, ImageView imageView, FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, RotationLayout rotationLayout, TouchLayout2 touchLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view2) {
        super(bindingComponent, view, i);
        this.logoImage = imageView;
        this.frame = frameLayout;
        this.section1 = linearLayout;
        this.section2 = linearLayout2;
        this.section3 = linearLayout3;
        this.section4 = linearLayout4;
        this.section5 = linearLayout5;
        this.rotationView = rotationLayout;
        this.touchView = touchLayout;
        this.nameText = textView;
        this.codeText = textView2;
        this.priceText = textView3;
        this.titleText = textView4;
        this.subtitleText = textView5;
        this.descText = textView6;
        this.tipText = textView7;
        this.footerText = textView8;
        this.divider = view2;
        this.ivBrand = imageView;
        this.llContent = frameLayout;
        this.rotateLayout = rotationLayout;
        this.touchLayout = touchLayout;
        // tvLocation is the same object as priceText (the third text argument) and tvTime the same
        // as codeText (the second), so each of these pairs always shows the same text.
        this.tvLocation = textView3;
        this.tvTime = textView2;
    }

    /**
     * The brand field is not set by this constructor and stays null until something assigns it.
     */
    public abstract void setBrand(BrandConfig brandConfig);
}
