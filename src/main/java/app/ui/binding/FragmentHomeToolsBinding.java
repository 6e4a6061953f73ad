package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavio.wenldbanner.CylavioBanner;

/**
 * Binding for fragment_home_tools (the tools tab of the home screen): the top bar with its search and manager
 * buttons, the banner, and the menu and tools lists. No bound variables.
 */
public abstract class FragmentHomeToolsBinding extends ViewDataBinding {
    public final CylavioBanner banner;
    public final ImageView btnManager;
    public final ImageView btnSearch;
    public final LinearLayout llTop;
    public final RecyclerView rv;
    public final RecyclerView rvMenu;
    public final TextView textView;

    public FragmentHomeToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CylavioBanner banner, ImageView btnManager, ImageView btnSearch, LinearLayout llTop,
            RecyclerView rv, RecyclerView rvMenu, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnManager = btnManager;
        this.btnSearch = btnSearch;
        this.llTop = llTop;
        this.rv = rv;
        this.rvMenu = rvMenu;
        this.textView = textView;
    }
}
