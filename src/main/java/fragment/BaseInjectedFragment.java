/*
 * Base for data-binding fragments that Hilt injects when attached. Both onAttach overloads call
 * injectIfNeeded, which on its first run wraps the host context and passes this fragment, cast to
 * CreateQRCodeFragment, to the generated component's injectFragment. That wrapper is what
 * getContext then returns, and inflaters are rewrapped the same way. The component manager is
 * built lazily and shared by every later generatedComponent call.
 */
package fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.activity.qrcode.CreateQRCodeFragment;

import app.fragment.BindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseInjectedFragment<T extends ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first injection; once set, it stops any further injection.
     */
    public ContextWrapper baseContext;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.baseContext;
        // A repeated attach passes only if the stored wrapper belongs to this same activity, so a
        // fragment reattached to another activity fails this check.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    // Wraps the base context once and injects this fragment through the generated component.
    public final void injectIfNeeded() {
        if (this.baseContext == null) {
            // Calls super because this class's override would return the still-null wrapper.
            Context context = super.getContext();
            this.baseContext = FragmentComponentManager.createContextWrapper(context, this);
            Object generatedComponent = generatedComponent();
            // The cast requires the instance to be a CreateQRCodeFragment, and the component must
            // implement CreateQRCodeFragmentInjector.
            CreateQRCodeFragment createQRCodeFragment = (CreateQRCodeFragment) this;
            ((CreateQRCodeFragmentInjector) generatedComponent).injectFragment(createQRCodeFragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Null while detached; otherwise the injection wrapper, not the raw host context.
        if (super.getContext() == null) {
            return null;
        }
        return this.baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        // Uses the superclass factory when Hilt supplies none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the holder is created only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
