package app.common2;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Base class implementing the application injector.
 */
public abstract class HelperBaseAbstract implements AppCallback, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
