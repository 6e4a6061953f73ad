package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zaltevio.frame.views.ClearEditTextView;
import com.cylavio.wenldbanner.CylavioBanner;

public abstract class BannerBindingBase extends ViewDataBinding {
    /**
     * All fields are final and set once in the constructor from the inflated layout.
     */
    // btnBack, btnPop, btnStart: the names the height tips screen reads (the layout's ids sort btn_back, btn_pop, btn_start).
    public final CylavioBanner banner;
    public final LinearLayout btnPop;
    public final TextView hintView;
    public final ImageView iconView;
    public final RelativeLayout btnBack;
    public final ClearEditTextView searchInput;
    public final TextView btnStart;

    /**
     * Subclasses pass views in parameter order; titleView takes the first TextView argument and
     * hintView the last.
     */
    public BannerBindingBase(Object obj, View root, int localFieldCount, CylavioBanner cylavioBanner, RelativeLayout relativeLayout, LinearLayout linearLayout, TextView textView, ClearEditTextView clearEditTextView, ImageView imageView, Space space, Space space2, TextView textView2, TextView textView3) {
        super(obj, root, localFieldCount);
        this.banner = cylavioBanner;
        this.btnBack = relativeLayout;
        this.btnPop = linearLayout;
        this.btnStart = textView;
        this.searchInput = clearEditTextView;
        this.iconView = imageView;
        this.hintView = textView3;
    }
}
