package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.fragment.SingleImageConvertFragment;

import app.fragment.BindingFragment;

import o0O0OoO0.OooO0OO_2;

import o0O0OoOo.Oooo000_2;

import app.ui.hilt.oOOO00o0;

import oo0OOoo.OooOO0_2;
import oo0OOoo.OooO_2;

public abstract class InjectableFragment<T extends ViewDataBinding> extends BindingFragment<T> implements Oooo000_2<Object> {
    public ContextWrapper componentContext;
    /**
     * Volatile is required so the double-checked creation in OoooOoo publishes a fully built
     * manager to other threads.
     */
    public volatile OooO_2 componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object OoooOoo() {
        // double-checked lazy creation of the component manager
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new OooO_2(this);
                }
            }
        }
        return componentManager.OoooOoo();
    }

    @Override
    public Context getContext() {
        // This returns null until initializeComponentContext has run, rather than falling back to
        // the host context.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = OooO0OO_2.OooO0OO(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Runs once, because the null check stops later attach calls from rewrapping the context or
     * repeating accept. It assumes this is a SingleImageConvertFragment; other subclasses fail the
     * cast.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new OooOO0_2(context, this);
            ((SingleImageConvertVisitor) OoooOoo()).accept((SingleImageConvertFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views are inflated through an OooOO0_2 built from the parent inflater and this fragment.
        return LayoutInflater.from(new OooOO0_2(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects a second attach to a different activity. The first attach has no wrapper yet, so
        // it always passes.
        oOOO00o0.OooO0O0(wrapper == null || OooO_2.OooO0O0(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
