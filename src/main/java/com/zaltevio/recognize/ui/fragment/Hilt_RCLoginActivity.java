/*
 * Connects RCLoginActivity to Hilt on top of BaseThemeActivity. The activity component is created
 * once on first request and then injects the activity in onCreate, and view models default to
 * Hilt's factory.
 */
package com.zaltevio.recognize.ui.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.hilt.LoginActivityVisitor;

public abstract class Hilt_RCLoginActivity extends BaseThemeActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager component;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    /**
     * Hilt's factory wraps the superclass default. If Hilt returns null, the superclass factory is
     * used directly.
     */
    @Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory hiltFactory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        if (hiltFactory != null) {
            return hiltFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection comes before super.onCreate so that the superclass finds injected fields already
     * set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((LoginActivityVisitor) generatedComponent()).injectRCLoginActivity(((RCLoginActivity) this));
        super.onCreate(savedInstanceState);
    }
}
