package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.fragment.Pdf2HtmlPreviewFragment;

import app.fragment.BindingFragment;

import o0O0OoO0.OooO0OO_2;

import o0O0OoOo.Oooo000_2;

import oo0OOoo.OooOO0_2;
import oo0OOoo.OooO_2;

/**
 * Base for Pdf2HtmlPreviewFragment only. initInjection casts this to that class, so any other
 * subclass fails with ClassCastException on attach.
 */
public abstract class InjectableDataBindingFragment<T extends ViewDataBinding> extends BindingFragment<T>
        implements Oooo000_2<Object> {

    public ContextWrapper baseContext;
    public volatile OooO_2 componentManager;
    public final Object componentLock = new Object();

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the lock ensures only one is created per fragment.
     */
    @Override
    public final Object OoooOoo() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new OooO_2(this);
                }
            }
        }
        return componentManager.OoooOoo();
    }

    @Override
    public Context getContext() {
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the inherited factory when the helper returns null.
        ViewModelProvider.Factory default$ViewModelProviderFactory = OooO0OO_2.OooO0OO(this);
        if (default$ViewModelProviderFactory != null) {
            return default$ViewModelProviderFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public final void initInjection(){
        // baseContext doubles as the injected-once flag. It is set before inject, so a later call
        // from either onAttach overload does nothing.
        if (baseContext == null){
            baseContext = new OooOO0_2(super.getContext(), this);
            ((Pdf2HtmlPreviewFragmentInjector) OoooOoo()).inject((Pdf2HtmlPreviewFragment) this);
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
        return LayoutInflater.from(new OooOO0_2(cloned, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        // On the first attach baseContext is still null, so the check below always passes.
        super.onAttach(activity);
        // The fragment must not be re-attached to a different activity.
        MathUtils2.checkState(
                baseContext == null || OooO_2.OooO0O0(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initInjection();
    }
}
