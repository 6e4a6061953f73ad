package app.measure2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.fragment.area.AreaMeasurePreviewFragment;

import app.fragment.BindingFragment;

import o0O0OoO0.OooO0OO_2;

import app.ui.hilt.oOOO00o0;

import oo0OOoo.OooO_2;
import oo0OOoo.OooOO0_2;

/**
 * Base for a fragment that gets its dependencies from a lazily built component manager.
 */
public abstract class AreaMeasurePreviewBase<T extends ViewDataBinding> extends BindingFragment<T> implements o0O0OoOo.Oooo000_2<Object> {
    public ContextWrapper componentContext;
    public volatile OooO_2 componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object OoooOoo() {
        // Double-checked locking: volatile makes the built manager visible to other threads, and
        // the lock keeps it to one instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new OooO_2(this);
                }
            }
        }
        return this.componentManager.OoooOoo();
    }

    @Override
    public Context getContext() {
        // Null until inject() first runs from onAttach.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = OooO0OO_2.OooO0OO(this);
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }

    // Wraps the context once and lets the generated component inject this fragment.
    public final void inject() {
        if (this.componentContext == null) {
            // Uses super.getContext() because this class's getContext() returns the field being
            // set here. Assigning it before the callback makes a nested inject() return at once.
            this.componentContext = new OooOO0_2(super.getContext(), this);
            ((AreaPreviewCallback) OoooOoo()).onAreaPreviewReady((AreaMeasurePreviewFragment) this);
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
        return LayoutInflater.from(new OooOO0_2(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // False only after an earlier attach, when the stored wrapper's activity differs from the
        // one now attaching.
        if (!(this.componentContext == null || OooO_2.OooO0O0(this.componentContext) == activity)) {
            sameActivity = false;
        }
        oOOO00o0.OooO0O0(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }
}
