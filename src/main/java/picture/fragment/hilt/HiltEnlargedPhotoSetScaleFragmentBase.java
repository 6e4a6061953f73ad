/*
 * Gives a data-binding fragment its Hilt dependencies; the fragment must be an
 * EnlargedPhotoSetScaleFragment. Both onAttach overloads call ensureInjected. It wraps the host
 * context with the fragment's component and injects through EnlargedPhotoSetScaleInjector. The
 * component comes from a FragmentComponentManager that generatedComponent builds lazily.
 * Afterwards getContext and onGetLayoutInflater return the component-aware context, and view
 * models prefer the Hilt fragment factory, falling back to the framework default.
 */
package picture.fragment.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.fragment.picture.EnlargedPhotoSetScaleFragment;

import app.fragment.BindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltEnlargedPhotoSetScaleFragmentBase<T extends ViewDataBinding> extends BindingFragment<T>
        implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    /**
     * Volatile, so the double-checked creation below publishes a fully built manager across
     * threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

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
    @Nullable
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // Null while detached; otherwise the Hilt wrapper, which stays null until ensureInjected
        // runs.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory createOcrFragmentFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return createOcrFragmentFactory != null ? createOcrFragmentFactory : super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection runs only while contextWrapper is null, so a second attach skips it. The casts
     * require the component to implement EnlargedPhotoSetScaleInjector and this object to be an
     * EnlargedPhotoSetScaleFragment, else ClassCastException.
     */
    public final void ensureInjected() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((EnlargedPhotoSetScaleInjector) generatedComponent()).injectFragment((EnlargedPhotoSetScaleFragment) this);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the same component-aware context as getContext.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Deprecated
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails fast when a reattach targets an activity other than the one the wrapper was built
        // from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
    }
}
