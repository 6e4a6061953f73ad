/*
 * Base class that connects an ImageConvertFragment to Hilt. It lazily builds a
 * FragmentComponentManager, wraps the host context and the layout inflater so lookups reach that
 * component, and injects the fragment when it attaches. Both onAttach overloads lead to inject(),
 * which is guarded by baseContext, so only the first call does any work, and getContext() then
 * returns the wrapped context.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.fragment.ImageConvertFragment;

import app.fragment.BindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltImageConvertFragment<T extends ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first inject(); nothing here resets it, which is why inject() does its work
     * once per instance.
     */
    public ContextWrapper baseContext;

    /**
     * Volatile so that the double-checked creation in generatedComponent() hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Checked once outside the lock as a cheap fast path, then again inside it so that two
        // racing threads create only one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context, even if baseContext was set by an earlier
        // attach.
        if (super.getContext() == null) {
            return null;
        }
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so Hilt view models can be created; if it returns
        // null, the plain default factory is used instead.
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return defaultFactory != null
                ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }

    // Wraps the host context once and injects this fragment through the generated component.
    public final void inject() {
        if (baseContext == null) {
            // The context is wrapped before injecting; the cast to ImageConvertFragment below
            // throws ClassCastException unless the concrete subclass is that fragment.
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((ImageConvertFragmentInjector) generatedComponent()).inject((ImageConvertFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // inject() can be reached from both onAttach overloads during a single attach, and the
        // null check on baseContext turns any repeat into a no-op.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt around a fragment-aware context wrapper, so views inflated
        // through it can resolve this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach always passes; a later attach throws IllegalStateException if the
        // activity differs from the one found in the stored wrapper.
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        inject();
    }
}
