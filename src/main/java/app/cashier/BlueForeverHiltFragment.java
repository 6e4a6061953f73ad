/*
 * Supplies Hilt injection and Hilt-aware contexts to CashierBlueForeverFragment. The instance must
 * be of that concrete type, because injection casts this to it. On the first attach the host
 * context is wrapped and stored. Then the lazily created fragment component, cast to
 * BlueForeverFragmentInjector, injects the fragment. After that, getContext, the layout inflater
 * and the view model factory all go through Hilt.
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
import com.zaltevio.recognize.ui.fragment.cashier.CashierBlueForeverFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt injection base for {@link CashierBlueForeverFragment}.
 */
public abstract class BlueForeverHiltFragment<T extends ViewDataBinding>
        extends BaseCashierFragment<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Built once under componentLock, and volatile so that readers which skip the lock see a
     * finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Null until the first attach, and injectIfNeeded treats it as its already-injected flag.
     */
    public ContextWrapper contextWrapper;

    /**
     * Returns null while detached, and otherwise the Hilt wrapper rather than the raw host
     * context.
     */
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
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory =
                DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        // Hilt's factory wraps the superclass default, and that default is used directly if Hilt
        // returns null.
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existing = contextWrapper;
        // Throws IllegalStateException if the fragment is attached again to a different activity
        // than the one its wrapper was built for.
        Preconditions.checkState(existing == null
                        || FragmentComponentManager.findActivity(existing) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    /** Wraps the context and injects dependencies on the first attach only. */
    public final void injectIfNeeded() {
        // Both onAttach overloads call this method. The null check limits wrapping and injection
        // to the first call, and the wrapper is stored before injecting.
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            ((BlueForeverFragmentInjector) generatedComponent()).injectBlueForeverFragment((CashierBlueForeverFragment) this);
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
