/*
 * Adds dependency injection to a data-binding fragment at attach time. Each onAttach overload
 * reaches initInjection, which acts only while componentContext is null. It wraps the host
 * context, stores the wrapper and passes this fragment, cast to OfdPreviewFragment, to accept on
 * the OfdPreviewVisitor view of the component from generatedComponent. The manager behind that
 * component is made lazily and reused, and getContext, inflation and the default view-model
 * factory depend on the stored wrapper or Hilt helpers.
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

import com.zaltevio.recognize.ui.fragment.OfdPreviewFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class OfdPreviewFragmentBase<T extends ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    @Override
    public final Object generatedComponent() {
        // Checked outside the lock for speed once set, then again under componentLock so only one
        // manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Null until the first attach runs initInjection, and again once detached.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // During super.onAttach, before initInjection, this still returns null although a host
        // exists.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        if (factory != null) return factory;
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Wraps the base context and injects this Fragment the first time it is attached.
     */
    public final void initInjection() {
        if (componentContext == null) {
            // super.getContext is required, because the override would return the still-null
            // componentContext.
            Context componentContext = super.getContext();
            // Assigned before accept, so code run during injection that calls getContext already
            // gets the wrapper.
            this.componentContext = FragmentComponentManager.createContextWrapper(componentContext, this);

            // Do App injection
            ((OfdPreviewVisitor) generatedComponent()).accept((OfdPreviewFragment)this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Do nothing when the fragment is re-attached to the activity
        initInjection();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null on the first attach, so the check passes; later the wrapper must resolve to this
        // same activity instance, or checkState throws.
        ContextWrapper contextWrapper = componentContext;
        // A fragment that was already attached must come back to the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Inject the Fragment when it is attached to the Activity
        initInjection();
    }
}
