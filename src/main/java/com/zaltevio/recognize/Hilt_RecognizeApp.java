package com.zaltevio.recognize;

import androidx.multidex.MultiDexApplication;

import app.common2.AppCallback;
import app.common2.AppComponent;
import app.interceptor.PageParams;

import appcontext.ContextHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class Hilt_RecognizeApp extends MultiDexApplication implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The application component, over the application context module and the pages module.
            return new AppComponent(new ContextHolder(Hilt_RecognizeApp.this), new PageParams());
        }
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
