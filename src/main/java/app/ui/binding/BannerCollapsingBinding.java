/*
 * Binds a collapsing-header layout. The public constructor has mapBindings collect ten slots: the
 * root and the views whose ids are listed in sViewsWithIds. The private constructor casts each
 * slot to its view type and passes the views to CollapsingHeaderBinding in that class's parameter
 * order. The layout has no binding expressions, so mDirtyFlags only records whether a rebind is
 * pending: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hd.rectificationlib.R;
import com.cylavio.wenldbanner.CylavioBanner;

public class BannerCollapsingBinding extends CollapsingHeaderBinding
{
    public BannerCollapsingBinding(final DataBindingComponent _bindingComponent,
            final View _root)
    {
        // The count 10 is the array size: slot 0 for the root plus the nine ids mapped below at
        // slots 1 to 9. Adding a view to the map means raising this number to cover its index.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, null, sViewsWithIds));
    }
    // bindings: the layout's views, indexed as in sViewsWithIds
    private BannerCollapsingBinding(final DataBindingComponent _bindingComponent,
            final View _root, final Object[] bindings)
    {
        // Arguments follow the superclass's parameter order, not slot order; for example, the
        // banner is slot 8 but the second view argument, and the app bar is slot 6 but the first.
        // A slot whose cast type does not match its view throws a ClassCastException here.
        super(_bindingComponent, _root, 0, (AppBarLayout) bindings[6], (CylavioBanner) bindings[8], (CollapsingToolbarLayout) bindings[7],
            (View) bindings[2], (AppCompatImageView) bindings[1], (LottieAnimationView) bindings[5], (RecyclerView) bindings[9],
            (RelativeLayout) bindings[3], (AppCompatTextView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backView, 1);
        sViewsWithIds.put(R.id.bannerListBg, 2);
        sViewsWithIds.put(2131297751, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.lottie, 5);
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.bannerList, 7);
        sViewsWithIds.put(R.id.banner_indicator, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

}
