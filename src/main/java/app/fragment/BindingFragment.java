package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.jetbrains.annotations.Nullable;

/**
 * Fragment whose inflated layout is turned into a data binding before subclasses touch it.
 */
public abstract class BindingFragment<T extends ViewDataBinding> extends BaseStateFragment {
    public T binding;
    // Same binding under the name most subclasses and Java callers use.
    public T mDataBinding;

    @Override
    public final void bindView(View view, Bundle bundle) {
        T t = DataBindingUtil.bind(view);
        // Set before onBindingReady so code it starts, such as WebPageClient, can read binding;
        // null until bindView runs.
        this.binding = t;
        this.mDataBinding = t;
        onBindingReady(t);
    }

    @Override
    public final View createView(ViewGroup viewGroup) {
        return LayoutInflater.from(getBaseActivity()).inflate(getLayoutId(), viewGroup, false);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Called once the binding is ready; by default hands it to initView.
     */
    public void onBindingReady(T t) {
        initView(t);
    }

    /**
     * Sets up the views of the fresh binding. Subclasses override this or onBindingReady.
     */
    public void initView(T t) {
    }
}
