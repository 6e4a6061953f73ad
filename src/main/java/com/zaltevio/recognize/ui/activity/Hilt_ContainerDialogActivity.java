/*
 * Gives ContainerDialogActivity its Hilt activity component. The component is created lazily and
 * only once under a lock, and ViewModels default to Hilt's activity factory. onCreate first passes
 * the activity to the component as a ContainerDialogActivityCallback, then runs the base onCreate,
 * so that callback has already run when BetterBaseActivity's setup starts.
 */
package com.zaltevio.recognize.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.frame.base.BetterBaseActivity;

import app.editdata.ContainerDialogActivityCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ContainerDialogActivity extends BetterBaseActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    // When Hilt's helper returns null, the plain factory from the superclass is used instead.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((ContainerDialogActivityCallback) generatedComponent()).onContainerDialogReady((ContainerDialogActivity) this);
    super.onCreate(savedInstanceState);
  }
}
