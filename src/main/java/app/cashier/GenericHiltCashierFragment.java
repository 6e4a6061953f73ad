/*
 * Hilt injection base for cashier fragments that are VipNewUserFragment instances. injectIfNeeded
 * casts this to that type, so any other subclass throws ClassCastException on its first attach. On
 * attach the host context is wrapped once, and then the lazily built component, cast to
 * HiltFragmentInjector, injects the fragment. After that, context, inflater and view model factory
 * lookups all go through Hilt.
 */
package app.cashier;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.fragment.cashier.BaseCashierFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class GenericHiltCashierFragment<T extends ViewDataBinding> extends BaseCashierFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by generatedComponent, and volatile for the double-checked locking there.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set on the first attach and not reset in this class, so it marks that injection has already
     * run.
     */
    public ContextWrapper contextWrapper;

    @Override
    @CallSuper
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists, and the second check inside
        // stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory =
                DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        // Falls back to the superclass factory when Hilt's wrapper is null.
        return defaultFactory != null
                ? defaultFactory
                : super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // A later attach must come from the same activity the wrapper was built on; otherwise this
        // throws IllegalStateException.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    /** Wraps the context and injects dependencies on the first attach only. */
    public final void injectIfNeeded() {
        // The guard makes later calls from either onAttach overload do nothing, so injection
        // happens once per instance.
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            ((HiltFragmentInjector) generatedComponent()).injectHiltFragment((VipNewUserFragment) this);
        }
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context with this fragment so that views inflated from it receive a
        // Hilt-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
