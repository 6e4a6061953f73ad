package com.zaltevio.recognize.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.editdata.MainActivityCallback;

import component.ComponentManager;

import factories.HiltViewModelFactories;

import managers.ActivityComponentManager;

/**
 * Base class for MainActivity. It extends ContainerActivityBaseActivity, not BetterBaseActivity.
 */
public abstract class Hilt_MainActivity extends ContainerActivityBaseActivity implements ComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object getComponent() {
    // The component manager is created once per activity instance under componentManagerLock.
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
    // Uses the Hilt factory when one exists, otherwise the inherited default factory.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((MainActivityCallback) getComponent()).onMainReady((MainActivity) this);
    // Injection through onMainReady must come before super.onCreate.
    super.onCreate(savedInstanceState);
  }
}
