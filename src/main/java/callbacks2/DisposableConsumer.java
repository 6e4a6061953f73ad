/*
 * Callback contract that receives an RxJava Disposable and returns nothing.
 */
package callbacks2;

import io.reactivex.disposables.Disposable;

public interface DisposableConsumer {

    void accept(Disposable disposable);
}
