/*
 * Abstract binding base for a screen built around a FixedWebView, with back and close buttons, a
 * title and a bottom LinearLayout, plus a nullable ResultListener that subclasses set through
 * setViewModel. The constructor passes the standard arguments to ViewDataBinding and keeps five of
 * its six views as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.frame.views.FixedWebView;

import app.ui.hilt.ResultListener;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backBtn;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final AppCompatImageView closeBtn;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final FixedWebView webView;
    @Nullable
    public ResultListener mViewModel;

    public abstract void setViewModel(@Nullable ResultListener viewModel);

    /**
     * backBtn and closeBtn are adjacent AppCompatImageView arguments, so their order alone decides
     * which field each one fills.
     */
    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomLayout, RelativeLayout headerLayout, AppCompatImageView backBtn
        , AppCompatImageView closeBtn, TextView tvTitle, FixedWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.backBtn = backBtn;
        this.closeBtn = closeBtn;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

}
