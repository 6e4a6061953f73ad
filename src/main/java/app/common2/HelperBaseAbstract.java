package app.common2;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Base class implementing the application injector.
 */
public abstract class HelperBaseAbstract implements AppCallback, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
