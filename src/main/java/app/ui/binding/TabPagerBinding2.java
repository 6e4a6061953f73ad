/*
 * Holds final references to a tab layout, a pager and an action bar object, plus public title and
 * click-listener values that abstract setters let a concrete subclass bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    public final SearchItemBinding actionBar;

    public final TabLayout tabLayout;

    public final ViewPager pager;

    public String title;

    public android.view.View.OnClickListener clickListener;

    /**
     * The tab layout comes before the action bar in the arguments, the reverse of the field order.
     */
    public TabPagerBinding2(Object obj, View view, int i, TabLayout tabLayout, SearchItemBinding searchItemBinding, ViewPager viewPager) {
        super(obj, view, i);
        this.tabLayout = tabLayout;
        this.actionBar = searchItemBinding;
        this.pager = viewPager;
    }

    public abstract void setClickListener(android.view.View.OnClickListener onClickListener);

    public abstract void setTitle(String str);
}
