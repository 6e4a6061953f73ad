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
public final ImageButton backButton;
@NonNull
public final ImageButton nextButton;
@NonNull
public final TabLayout tabLayout;
@NonNull
public final ViewPager2 viewPager;

    /**
     * Subclasses pass the four views in this order. backButton and nextButton share a type, so
     * swapping them still compiles but binds the wrong buttons.
     */
    public TabPagerBinding(Object bindingComponent, View root, int localFieldCount
                              , ImageButton backButton
     , ImageButton nextButton
     , TabLayout tabLayout
     , ViewPager2 viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
