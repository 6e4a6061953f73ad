/*
 * Connects SplashActivity to Hilt. The first call to generatedComponent creates an
 * ActivityComponentManager, and every later call reuses it. ViewModels get Hilt's activity
 * factory, falling back to the superclass factory. onCreate passes the activity to the component's
 * onSplashReady and only then calls BetterBaseActivity.onCreate.
 */
package com.zaltevio.recognize.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.frame.base.BetterBaseActivity;

import app.editdata.SplashActivityCallback;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_SplashActivity extends BetterBaseActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The lock is taken only while the manager is still null; once it is set, the volatile read
      // alone is enough.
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
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((SplashActivityCallback) generatedComponent()).onSplashReady((SplashActivity) this);
    super.onCreate(savedInstanceState);
  }
}
