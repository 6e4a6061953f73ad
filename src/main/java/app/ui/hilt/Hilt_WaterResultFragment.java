/*
 * Wires WaterResultFragment into a Hilt fragment component. The first attach creates the wrapped
 * context, stores it in componentContext and injects the fragment through the component cast to
 * WaterResultInjector. componentContext then marks injection as done and is also what getContext
 * returns. Inflation and ViewModel creation use Hilt's wrapped inflater and factory.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.fragment.WaterResultFragment;

import app.fragment.BindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WaterResultFragment<T extends ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Lazy and thread-safe: creation happens under componentLock with a re-check, and later calls
   * return through the volatile field without locking.
   */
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
    // Null until the first attach, and again once detached.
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
   * Runs its body only while componentContext is null. Both onAttach overloads may call it, but
   * only the first call does any work.
   */
  public final void injectOnce() {
    if (componentContext == null) {
      // Wrapping uses the superclass context because getContext here would return the still-null
      // componentContext.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ((WaterResultInjector) generatedComponent()).inject((WaterResultFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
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
    // componentContext must be read before injectOnce, because afterwards it would always be
    // non-null and the first attach could not be told apart.
    ContextWrapper contextWrapper = componentContext;
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectOnce();
  }
}
