/*
 * Attaches TbsFragment to a Hilt fragment component. Injection happens in injectOnce, which both
 * onAttach overloads reach after the superclass attaches. It wraps the host context, stores it in
 * componentContext and passes the concrete fragment to the component's injector. The component
 * manager is created on first use under componentLock.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.fragment.TbsFragment;

import app.fragment.BindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TbsFragment<T extends ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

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

  /**
   * Returns the wrapped context rather than the host's. It returns null whenever the fragment is
   * not attached, even if a wrapper was stored earlier.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory hiltFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    return hiltFactory != null ? hiltFactory : super.getDefaultViewModelProviderFactory();
  }

  /**
   * Guarded on componentContext, so a second attach to the same activity skips injection.
   */
  public final void injectOnce() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ((Hilt_TbsFragment_GeneratedInjector) generatedComponent()).accept((TbsFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attaches first, because before that super.getContext() is null and injectOnce
    // would have no host context to wrap.
    super.onAttach(context);
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The snapshot is taken before injectOnce. For example, re-attaching to a new activity after
    // an earlier attach leaves a wrapper whose activity differs, and checkState rejects it.
    ContextWrapper contextWrapper = componentContext;
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectOnce();
  }
}
