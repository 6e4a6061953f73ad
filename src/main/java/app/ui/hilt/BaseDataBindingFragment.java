/*
 * Gives a data-binding crop fragment Hilt dependency injection. A FragmentComponentManager is
 * created lazily under a lock and supplies the generated component. Either onAttach overload then
 * wraps the host context once and injects the fragment. getContext, onGetLayoutInflater and the
 * default ViewModel factory each hand out Hilt-aware versions, so views and ViewModels resolve
 * against the fragment's component.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.fragment.CropMoreFragment;
import com.zaltevio.recognize.ui.fragment.RCBaseCropFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseDataBindingFragment<T extends ViewDataBinding> extends RCBaseCropFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager from
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock keeps two racing threads from building two
                // managers.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context. Once attached, callers get the wrapper made in
        // ensureInjected, not the raw host context.
        if (super.getContext() == null) {
            return null;
        }
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the base one; the base factory is used directly only if Hilt
        // returns null.
        ViewModelProvider.Factory createFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        if (createFactory != null) {
            return createFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    // Wraps the host context once and injects the fragment's dependencies
    public final void ensureInjected() {
        // The null check makes injection run once, even though both onAttach overloads call this.
        // The cast requires the fragment to be a CropMoreFragment.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((CropMoreFragmentInjector) generatedComponent()).inject((CropMoreFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters built from the wrapped context let inflated views reach the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Re-attaching is allowed only to the same activity the existing wrapper was built for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
    }
}
