/*
 * Hooks Hilt injection into a data-binding fragment's lifecycle. On attach, the host context is
 * wrapped once, and the lazily built component manager supplies the component that injects the
 * concrete fragment. After that, getContext and the layout inflater expose the wrapped context,
 * and view models come from Hilt's factory.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.fragment.BindingFragment;

import com.zaltevio.recognize.ui.fragment.RCTranslationResultFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Every instance must be an RCTranslationResultFragment, because injectFragment casts this to that
 * type.
 */
public abstract class TranslationResultFragmentBase<T extends ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until injectFragment runs. Once set, it marks the fragment as injected, so
     * injection happens at most once per instance.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock, because another thread may have created the
                // manager while this one waited.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the wrapper, so this is null before the first attach and again once detached.
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    // Wraps the context once and injects the fragment's dependencies.
    public final void injectFragment() {
        if (this.componentContext == null) {
            // Reads the host context through super, because this class's getContext would still
            // return the null wrapper here.
            Context context = super.getContext();
            // Stored before the component is requested, so getContext already returns the wrapper
            // while injection runs.
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            ((TranslationResultComponent) generatedComponent()).injectTranslationResultFragment((RCTranslationResultFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A first attach passes because the wrapper is null. If a retained fragment is reattached
        // to a new activity, for example after rotation, the wrapper still points at the old
        // activity and this throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectFragment();
    }
}
