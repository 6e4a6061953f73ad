/*
 * Gives a data-binding fragment Hilt injection; the fragment must be a CheckOcrTextParentFragment.
 * Either onAttach overload calls ensureInjected. It wraps the host context with the fragment's
 * component and injects the fragment through the component from generatedComponent, which builds
 * its FragmentComponentManager lazily. After that, getContext and onGetLayoutInflater hand out the
 * component-aware context, and view models use the Hilt fragment factory when there is one. The
 * contextWrapper field also marks the fragment as injected.
 */
package app.ocr.check;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.fragment.ocr.CheckOcrTextParentFragment;

import app.fragment.BindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltOcrFragmentBase<T extends ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads; componentLock guards the slow path.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override // component.ComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null while the fragment has no host; otherwise the Hilt wrapper, which stays null until
        // ensureInjected has run.
        if (super.getContext() == null) {
            return null;
        }
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory createOcrFragmentFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        // Falls back to the plain framework factory when Hilt supplies none.
        return createOcrFragmentFactory != null ? createOcrFragmentFactory : super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection runs only while contextWrapper is null, so a second attach skips it. The casts
     * require the component to implement OcrTextParentFragmentInjector and this object to be a
     * CheckOcrTextParentFragment, or a ClassCastException follows.
     */
    public final void ensureInjected() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((OcrTextParentFragmentInjector) generatedComponent()).injectFragment((CheckOcrTextParentFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater gives inflated views the same component-aware context that
        // getContext returns.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Deprecated
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails fast when a reattach targets an activity other than the one the existing wrapper
        // was built from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
    }
}
