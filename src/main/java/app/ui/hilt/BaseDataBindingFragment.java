package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.fragment.CropMoreFragment;
import com.zaltevio.recognize.ui.fragment.RCBaseCropFragment;

import di.internal.ComponentManager;
import di.lifecycle.HiltViewModelFactories;
import di.managers.FragmentComponentHolder;
import di.managers.HiltContextWrapper;

public abstract class BaseDataBindingFragment<T extends ViewDataBinding> extends RCBaseCropFragment<T> implements ComponentManager<Object> {
    public volatile FragmentComponentHolder componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock keep a single holder even across
        // threads.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null until onAttach runs ensureInjected.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the Hilt factory and uses the default one only when none is returned.
        ViewModelProvider.Factory createFactory = HiltViewModelFactories.createFactory(this);
        if (createFactory != null) {
            return createFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    // Wraps the host context once and injects the fragment's dependencies
    public final void ensureInjected() {
        // Checking the wrapper makes repeated onAttach calls inject only once.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new HiltContextWrapper(context, this);
            ((CropMoreFragmentInjector) generatedComponent()).inject((CropMoreFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every inflater is wrapped so that inflated views see the Hilt context.
        return LayoutInflater.from(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Rejects reattaching to a different activity than the one the wrapper was built from.
        MathUtils2.checkState(wrapper == null || FragmentComponentHolder.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
    }
}
