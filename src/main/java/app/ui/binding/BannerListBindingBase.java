/*
 * Exposes six located views as public final fields: the banner, a text, a button, a container and
 * two lists. A subclass finds them and passes them up through the constructor. The constructor
 * first builds ViewDataBinding from the component, root and observable-field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cylavio.wenldbanner.CylavioBanner;

/**
 * Base of {@link BannerListBinding}: the views its layout binds, in the order the binding passes them.
 */
public abstract class BannerListBindingBase extends ViewDataBinding {
    @NonNull
    public final CylavioBanner cylavioBanner;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView6;
    @NonNull
    public final RecyclerView recyclerView5;

    /**
     * recyclerView6 comes before recyclerView5 here; both share one type, so passing them the
     * other way round still compiles but silently swaps the two lists.
     */
    public BannerListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CylavioBanner cylavioBanner
        , TextView textView
        , ImageButton imageButton
        , LinearLayout linearLayout
        , RecyclerView recyclerView6
        , RecyclerView recyclerView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cylavioBanner = cylavioBanner;
        this.textView = textView;
        this.imageButton = imageButton;
        this.linearLayout = linearLayout;
        this.recyclerView6 = recyclerView6;
        this.recyclerView5 = recyclerView5;
    }
}
