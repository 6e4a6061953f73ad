package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.frame.views.ClearEditTextView;

/**
 * Base binding for a search bar. Arguments are stored by position in the order ll, searchView,
 * tvClear, tvSearch, tvTitle, btnFilter, btnSwitch, line.
 */
public abstract class SearchBarBinding5 extends ViewDataBinding {
    @NonNull
    public final TextView btnFilter;
    @NonNull
    public final TextView btnSwitch;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final ClearEditTextView searchView;
    /**
     * tvClear is an ImageView, not a TextView.
     */
    @NonNull
    public final ImageView tvClear;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvTitle;

    public SearchBarBinding5(@NonNull Object obj, @NonNull View view, int i,
                             LinearLayout linearLayout,
                             ClearEditTextView clearEditTextView,
                             ImageView imageView,
                             TextView textView,
                             TextView textView2,
                             TextView textView3,
                             TextView textView4,
                             View view2) {
        super(obj, view, i);
        this.ll = linearLayout;
        this.searchView = clearEditTextView;
        this.tvClear = imageView;
        this.tvSearch = textView;
        this.tvTitle = textView2;
        this.btnFilter = textView3;
        this.btnSwitch = textView4;
        this.line = view2;
    }
}
