/*
 * Abstract base for the activity-retained Hilt component. It creates one RetainedLifecycleImpl
 * with each instance and serves it through the retained-lifecycle entry point, alongside the
 * activity-component builder entry point.
 */
package app.common2;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * Base class implementing the component builder entry points.
 */
public abstract class CompositeBaseB implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /** Cleared by hilt-android when the retained component's ViewModel is cleared. */
    public final RetainedLifecycleImpl retainedLifecycle = new RetainedLifecycleImpl();

    /**
     * Returns the field itself, so every caller gets the same lifecycle object for this component.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedLifecycle;
    }
}
