package com.zaltevio.recognize.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.frame.base.BetterBaseActivity;

import app.editdata.ContainerDialogActivityCallback;

import component.ComponentManager;

import factories.HiltViewModelFactories;

import managers.ActivityComponentManager;

/**
 * Base class for ContainerDialogActivity. It builds its component once and injects the activity
 * through onContainerDialogReady.
 */
public abstract class Hilt_ContainerDialogActivity extends BetterBaseActivity implements ComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object getComponent() {
    // Lazy, thread-safe creation. Only the first caller builds the manager; later callers reuse it
    // without taking the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.getComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = HiltViewModelFactories.getActivityFactory(this);
    // A null Hilt factory means the superclass default factory is used.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((ContainerDialogActivityCallback) getComponent()).onContainerDialogReady((ContainerDialogActivity) this);
    // super.onCreate is called only after injection, so the base class can already use injected
    // members.
    super.onCreate(savedInstanceState);
  }
}
