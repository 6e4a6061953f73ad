/*
 * Callback contract that tests an RxJava Disposable and returns a boolean answer.
 */
package callbacks2;

import io.reactivex.disposables.Disposable;

public interface DisposablePredicate {

    boolean test(Disposable disposable);
}
