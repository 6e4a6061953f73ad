/*
 * Adds Hilt member injection to a crop fragment built on RCBaseCropFragment. On attach it wraps
 * the host context once, then passes itself, cast to RCCropTranFragment, to the generated
 * component viewed as a CropTranVisitor. The component manager is built lazily under a lock, so
 * concurrent first calls create only one. getContext and the layout inflater both hand out the
 * wrapped context. The default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.fragment.RCBaseCropFragment;
import com.zaltevio.recognize.ui.fragment.RCCropTranFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableCropTranFragment<T extends ViewDataBinding> extends RCBaseCropFragment<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach, then set by initInjection and returned by getContext. A
     * non-null value also marks injection as done, so later attaches skip it.
     */
    public ContextWrapper baseContext;
    /**
     * Declared volatile so a thread that reads a non-null value outside the lock also sees the
     * fully built manager.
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
    public Context getContext() {
        // Returns null while detached even if baseContext is still set; otherwise it returns the
        // wrapper, not the raw host context.
        if (super.getContext() == null) {
            return null;
        }
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default; a null result falls back to that plain
        // default factory.
        ViewModelProvider.Factory default$ViewModelProviderFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        if (default$ViewModelProviderFactory != null) {
            return default$ViewModelProviderFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public final void initInjection(){
        if (baseContext == null){
            // The cast below needs the concrete subclass to be an RCCropTranFragment; any other
            // subclass throws ClassCastException on its first attach.
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((CropTranVisitor) generatedComponent()).accept((RCCropTranFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInjection();
    }

    // Inflated views get this fragment's wrapped context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be re-attached to a different activity.
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // When both onAttach overloads run, the null check in initInjection stops the second call
        // from injecting again.
        initInjection();
    }
}
