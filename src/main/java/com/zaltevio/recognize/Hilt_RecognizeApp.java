package com.zaltevio.recognize;

import androidx.multidex.MultiDexApplication;

import app.common2.AppCallback;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class Hilt_RecognizeApp extends MultiDexApplication implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    });

    @Override
    public final Object generatedComponent() {
        // Returns whatever the component manager holds; onCreate casts this result to AppCallback.
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection has to happen before the application runs its own startup
        ((AppCallback) generatedComponent()).onAppAttached((RecognizeApp) this);
        // The platform's onCreate runs only after onAppAttached has received this instance.
        super.onCreate();
    }
}
