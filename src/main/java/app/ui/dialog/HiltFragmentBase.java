/*
 * Adds Hilt injection to a binding-based dialog fragment. On attach it wraps the host context in a
 * Hilt fragment context, builds the fragment component lazily and injects the dialog through
 * VipDialogCallback while the wrapper is still unset. getContext, the layout inflater and the
 * default ViewModel factory all go through Hilt, so views and view models see the injected graph.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.dialog.UpgradeVipDialog;

import app.dialog.BaseBindingDialog;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase<T extends ViewDataBinding> extends BaseBindingDialog<T>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper wrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltFragmentBase(int i) {
        super(i);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check keeps two threads that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until the fragment has a host, then the Hilt wrapper instead of the raw
        // host context.
        if (super.getContext() == null) {
            return null;
        }
        return this.wrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    // Wraps the host context once and injects the dialog on first attach.
    public final void ensureContextWrapper() {
        if (this.wrapper == null) {
            // Must read super.getContext(), because this class's own getContext returns wrapper,
            // which is still null here. Assigning wrapper first makes later attaches skip
            // injection. The cast means any subclass other than UpgradeVipDialog throws
            // ClassCastException.
            this.wrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((VipDialogCallback) generatedComponent()).bindDialog((UpgradeVipDialog) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.wrapper;
        boolean valid = true;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState fails with the message below.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) != activity) {
            valid = false;
        }
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
    }
}
