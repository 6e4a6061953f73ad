/*
 * Adapts LiveEventBus observables to Kotlin lambdas: each helper wraps the callback in an Observer
 * registered against the given lifecycle owner.
 */
package app.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.core.Observable

fun <T> Observable<T>.observeEvent(owner: LifecycleOwner,callback: (T)-> Unit) {
    observe(owner,Observer { callback(it) })
}

fun <T> Observable<T>.observeStickyEvent(owner: LifecycleOwner,callback: (T)-> Unit) {
    // This is the sticky variant, so a value posted before subscribing is also delivered.
    observeSticky(owner,Observer { callback(it) })
}

/**
 * Same as observable.observeEvent(owner, callback), for callers that pass the observable first.
 */
@JvmName("observeEventOf")
fun <T> observeEvent(observable: Observable<T>, owner: LifecycleOwner, callback: (T) -> Unit) {
    observable.observeEvent(owner, callback)
}
