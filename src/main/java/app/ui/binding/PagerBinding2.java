/*
 * Holds a title TextView and a ViewPager as final fields for subclasses that map them from a
 * layout; the constructor only forwards the component, root and field count and stores both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding2 extends ViewDataBinding {

    public final TextView titleView;
    public final ViewPager viewPager;

    public PagerBinding2(Object bindingComponent, View root, int localFieldCount,
            TextView titleView, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

}
