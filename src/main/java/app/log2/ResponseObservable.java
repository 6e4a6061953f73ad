/*
 * Turns a stream of HTTP responses into a stream of their bodies. Each subscriber gets its own
 * BodyObserver around the source; successful responses pass on as bodies, while an unsuccessful
 * one becomes an HttpException sent to the downstream as its error. The terminated flag, shared by
 * onNext, onComplete and onError, stops a later terminal event from the source from reaching the
 * downstream a second time.
 */
package app.log2;

import io.reactivex.exceptions.CompositeException;

import pdf.util.PdfUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.HttpException;

public final class ResponseObservable<T> extends Observable<T> {
  public final Observable<Response<T>> source;

  public ResponseObservable(Observable<Response<T>> source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(Observer<? super T> resultObserver) {
    source.subscribe(new BodyObserver<T>(resultObserver));
  }

  public static class BodyObserver<R> implements Observer<Response<R>> {
    public final Observer<? super R> downstream;
    public boolean terminated;

    public BodyObserver(Observer<? super R> downstream) {
      this.downstream = downstream;
    }

    @Override public void onSubscribe(Disposable disposable) {
      downstream.onSubscribe(disposable);
    }

    @Override public void onNext(Response<R> response) {
      if (response.isSuccessful()) {
        downstream.onNext(response.body());
      } else {
        // Set before the error is sent, so a completion or error that the source sends afterwards
        // is suppressed.
        terminated = true;
        Throwable t = new HttpException(response);
        try {
          downstream.onError(t);
        } catch (Throwable inner) {
          // Fatal errors propagate; any other failure thrown by the downstream goes to the global
          // handler, bundled with the HTTP error.
          PdfUtils.rethrowIfFatal(inner);
          RxJavaPlugins.onError(new CompositeException(t, inner));
        }
      }
    }

    @Override public void onComplete() {
      if (!terminated) {
        downstream.onComplete();
      }
    }

    @Override public void onError(Throwable throwable) {
      if (!terminated) {
        downstream.onError(throwable);
      } else {
        // This should never happen! onNext handles and forwards errors automatically.
        Throwable broken = new AssertionError(
            "This should never happen! Report as a bug with the full stacktrace.");
        broken.initCause(throwable);
        RxJavaPlugins.onError(broken);
      }
    }
  }
}
