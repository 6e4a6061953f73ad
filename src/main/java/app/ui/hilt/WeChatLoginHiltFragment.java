/*
 * Base for fragments injected from a per-fragment component on attach. injectIfNeeded stores a
 * wrapper over the host context and calls WeChatLoginInjector.inject with the fragment cast to
 * RCWeChatLoginFragment, using the component generatedComponent builds lazily. The wrapper is then
 * what getContext returns and what layout inflation uses, and its being set prevents a second
 * injection.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.fragment.RCWeChatLoginFragment;

import app.fragment.BindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class WeChatLoginHiltFragment<T extends ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Assigned only in injectIfNeeded within this class, so a non-null value means injection has
     * already run.
     */
    public ContextWrapper context;

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists; the inner one lets only one of
        // two racing threads create it.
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
        if (context == null || super.getContext() == null) {
            return null;
        }
        return context;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The component may supply a factory that builds injected view models around the default
        // one; null falls back to the default.
        ViewModelProvider.Factory result = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

        return result != null ? result : super.getDefaultViewModelProviderFactory();
    }

    // Wraps the host context once, then injects the fragment's dependencies.
    public final void injectIfNeeded() {
        if (context == null) {
            Context parentContext = super.getContext();
            // The host is non-null because callers run after super.onAttach; the cast below throws
            // ClassCastException unless this is an RCWeChatLoginFragment.
            context = FragmentComponentManager.createContextWrapper(parentContext, this);
            ((WeChatLoginInjector) generatedComponent()).inject((RCWeChatLoginFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a re-attach to a different activity than the one the wrapper holds; a first
        // attach always passes.
        Preconditions.checkState(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
    }
}
