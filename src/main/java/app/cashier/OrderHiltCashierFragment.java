/*
 * Hilt injection base for OrderCashierFragment, built on BindingFragment. The instance must be an
 * OrderCashierFragment because injection casts this to it. The first attach wraps the host
 * context, keeps the wrapper and injects the fragment through the lazily created component cast to
 * OrderCashierFragmentInjector. Re-attaching to a different activity fails fast.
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

import com.zaltevio.recognize.ui.fragment.cashier.OrderCashierFragment;

import app.fragment.BindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt injection base for {@link OrderCashierFragment}.
 */
public abstract class OrderHiltCashierFragment<T extends ViewDataBinding>
        extends BindingFragment<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Set once by generatedComponent under componentLock, and volatile so that the unlocked read
     * there sees a complete object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Null before the first attach; once it is set, injection is done.
     */
    public ContextWrapper contextWrapper;

    @Override
    @CallSuper
    public Context getContext() {
        // Returns null while detached; once attached, it returns the stored Hilt wrapper rather
        // than the base context.
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on every call, and the check under the lock keeps
        // concurrent first calls from creating two managers.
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
        // Prefers Hilt's factory wrapped around the superclass default, and otherwise returns that
        // default.
        return defaultFactory != null
                ? defaultFactory
                : super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Throws IllegalStateException if an earlier attach wrapped a context belonging to another
        // activity.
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
        // Both onAttach overloads call this method. Only the first call, while the wrapper is
        // null, wraps the context and injects.
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            ((OrderCashierFragmentInjector) generatedComponent())
                    .injectOrderCashierFragment((OrderCashierFragment) this);
        }
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped for this fragment so that inflated views get the
        // Hilt-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
