package app.common2;

import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base class implementing the component builder entry points.
 */
public abstract class CompositeBaseB implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
}
