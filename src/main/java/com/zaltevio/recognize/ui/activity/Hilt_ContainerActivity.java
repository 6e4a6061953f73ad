/*
 * Links ContainerActivity to a Hilt activity component. generatedComponent builds one
 * ActivityComponentManager and returns its component. The default ViewModel factory is wrapped by
 * Hilt's activity factory. onCreate hands the activity to the component as a
 * ContainerActivityCallback before the base class's onCreate runs, so the cast needs the running
 * instance to be a ContainerActivity.
 */
package com.zaltevio.recognize.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zaltevio.frame.base.BetterBaseActivity;

import app.editdata.ContainerActivityCallback;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ContainerActivity extends BetterBaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // manager, and the second check under the lock stops two threads from each creating one.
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
        return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ContainerActivityCallback) generatedComponent())
                .onContainerReady((ContainerActivity) this);
        super.onCreate(savedInstanceState);
    }
}
