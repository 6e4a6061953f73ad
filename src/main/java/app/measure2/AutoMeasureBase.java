/*
 * Wires a data-binding fragment into Hilt's fragment component. The component manager is built
 * lazily by generatedComponent(). The first onAttach wraps the host context and passes the
 * fragment to the component through AutoMeasureFragmentInjector. Afterwards getContext() and the
 * layout inflater return the wrapped context, and ViewModels are produced by Hilt's fragment
 * factory.
 */
package app.measure2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.fragment.area.AutoMeasureFragment;

import app.fragment.BindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AutoMeasureBase<T extends ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Assigned only in inject(). While it is null, the fragment counts as not injected.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that unlocked reads in generatedComponent() only ever see a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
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
        // Null until inject() first runs from onAttach, and again once detached.
        if (super.getContext() == null) {
            return null;
        }
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default. A null from Hilt falls back to the plain
        // superclass factory.
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }

    // Wraps the context once and lets the generated component inject this fragment.
    public final void inject() {
        // inject() runs from both onAttach overloads. This null check keeps the wrap and the
        // callback to the first call.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((AutoMeasureFragmentInjector) generatedComponent()).onAutoMeasureReady((AutoMeasureFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped for this fragment instead of the superclass
        // inflater's context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // Holds before injection, or when the wrapper's activity is the one now attaching. Any
        // other activity fails the check below with its message.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
