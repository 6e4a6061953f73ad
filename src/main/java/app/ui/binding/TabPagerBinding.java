package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * TabPager 基类
 */
public abstract class TabPagerBinding extends ViewDataBinding {
@NonNull
public final ImageButton btnClear;
@NonNull
public final ImageButton btnClose;
@NonNull
public final TabLayout tabLayout;
@NonNull
public final ViewPager2 viewPager;

    /**
     * Subclasses pass the four views in this order. btnClear and btnClose share a type, so
     * swapping them still compiles but binds the wrong buttons.
     */
    public TabPagerBinding(Object bindingComponent, View root, int localFieldCount
                              , ImageButton btnClear
     , ImageButton btnClose
     , TabLayout tabLayout
     , ViewPager2 viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnClear = btnClear;
        this.btnClose = btnClose;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
