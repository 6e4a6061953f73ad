/*
 * Hilt injection base for cashier fragments that must be VipTwoYearFragment instances, since
 * injection casts this to that type. The first onAttach wraps the host context and stores it. It
 * then asks the lazily built fragment component, cast to HiltFragmentHostInjector, to inject the
 * fragment, and later attaches skip both steps. After that, getContext, the layout inflater and
 * the view model factory go through Hilt.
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

/**
 * Like {@link GenericHiltCashierFragment} but injects {@link VipTwoYearFragment}.
 */
public abstract class HostHiltCashierFragment<T extends ViewDataBinding>
        extends BaseCashierFragment<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Together with componentLock, the volatile field gives one manager per fragment even when
     * calls to generatedComponent race.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;

    @Override
    @CallSuper
    public Context getContext() {
        // Reports null while detached, even though the wrapper from an earlier attach is kept.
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
        // Every call delegates to the single manager for the component.
        return componentManager.generatedComponent();
    }

    @CallSuper
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory =
                DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        // If Hilt returns null, the superclass default factory is returned unchanged.
        return defaultFactory != null
                ? defaultFactory
                : super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Rejects attachment to another activity with IllegalStateException. The first attach
        // passes because the wrapper is still null.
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
        // The wrapper is assigned before injection, so getContext already returns it while
        // dependencies are injected. Later calls find it set and return.
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            ((HiltFragmentHostInjector) generatedComponent()).injectHost((VipTwoYearFragment) this);
        }
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context wrapped for this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
