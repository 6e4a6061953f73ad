/*
 * Adds Hilt injection to a BindingFragment subclass. The component manager is created lazily under
 * a lock. Whichever attach callback runs first wraps the host context once, then has the
 * component, cast to FragmentInjectorOne, inject this instance. After that, getContext and
 * onGetLayoutInflater hand out wrapped contexts.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.fragment.BindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBaseOne<T extends ViewDataBinding>
        extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Double-checked locking: the second null check stops two threads from each creating a
     * manager.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Null when there is no host, and also null while attached until injectIfNecessary has run.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    /**
     * Falls back to the inherited factory when Hilt's fragment factory comes back null.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }

    /**
     * 执行注入操作的中枢方法，仅在 contextWrapper 尚未创建时执行
     */
    public final void injectIfNecessary() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            // Set before injecting, so getContext already returns it during injection; the cast
            // below requires this instance to be an IdPhotoMaskHostFragment.
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((FragmentInjectorOne) generatedComponent()).injectFragment((IdPhotoMaskHostFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Throws if the existing wrapper resolves to a different activity. Both attach callbacks
     * inject, and the null check on contextWrapper keeps injection to one run.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }
}
