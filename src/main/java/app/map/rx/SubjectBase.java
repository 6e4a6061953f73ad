/*
 * Base type for subjects: an observable that also receives notifications as an observer.
 */
package app.map.rx;

import reactive.ObservableBase;
import reactive.ResultObserver;

public abstract class SubjectBase<T> extends ObservableBase<T> implements ResultObserver<T> {
}
