/*
 * Hilt injection base for the order cashier activity. It lazily builds a single
 * ActivityComponentManager, and onCreate uses that component to inject the concrete
 * OrderCashierActivity before the superclass runs. It also routes default ViewModel creation
 * through Hilt's activity factory, which wraps the superclass factory.
 */
package com.zaltevio.recognize.ui.fragment.cashier;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;



import app.cashier.OrderCashierActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OrderCashierActivity extends FragmentDialogActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Lazily create the manager once, with double-checked locking
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check stops a thread that waited on the lock from replacing a
                // manager another thread has just built.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory =
                DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        // The superclass factory is used directly only when Hilt returns no factory.
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inject dependencies before the activity is created
        ((OrderCashierActivityInjector) generatedComponent()).injectOrderCashierActivity((OrderCashierActivity) this);
        // The cast above throws ClassCastException unless the running instance is an
        // OrderCashierActivity.
        super.onCreate(savedInstanceState);
    }
}
