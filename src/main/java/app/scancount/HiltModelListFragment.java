/*
 * Base for a data-binding fragment that receives its fields from Hilt. Attaching calls inject(),
 * which once per null wrappedContext wraps the host context and hands this fragment, cast to
 * ModelListFragment, to the component cast as ModelListFragmentInjector. The component manager is
 * built lazily and shared by all later calls. getContext() returns the stored wrapper, and
 * inflation and ViewModel creation use Hilt's fragment helpers.
 */
package app.scancount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.recognize.ui.fragment.scancount.ModelListFragment;

import app.fragment.BindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltModelListFragment<T extends ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
  public ContextWrapper wrappedContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Volatile field plus a second check under the lock ensures only one manager is created even
    // if calls race.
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
    // Null when detached, and also in the window after super.onAttach but before inject() stores
    // the wrapper.
    if (super.getContext() == null) {
      return null;
    }
    return wrappedContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  public final void inject() {
    if (wrappedContext == null) {
      // Uses the superclass context since this class's override returns null until the wrapper
      // exists; storing the wrapper also marks injection done.
      Context applicationContext  = super.getContext();
      wrappedContext =
          FragmentComponentManager.createContextWrapper(applicationContext, this);
      ((ModelListFragmentInjector) generatedComponent()).injectModelListFragment((ModelListFragment) this);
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
    // Inflated views get a context wrapped with this fragment rather than the bare inflater
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = wrappedContext;

    // Fails the state check if this instance was already wrapped around a different activity; a
    // first attach has a null wrapper and passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    inject();
  }
}
