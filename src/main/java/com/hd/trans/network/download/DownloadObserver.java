/*
 * RxJava Observer of InputStream items whose four callbacks all do nothing, so subscribing with it
 * consumes and discards every event, errors included, unless a subclass overrides them.
 */
package com.hd.trans.network.download;

import java.io.InputStream;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class DownloadObserver implements Observer<InputStream> {
    @Override // reactive.Observer
    public void onError(Throwable th) {
    }

    @Override // reactive.Observer
    public void onNext(InputStream inputStream) {
    }

    @Override // reactive.Observer
    public void onSubscribe(Disposable disposable) {
    }

    @Override // reactive.Observer
    public void onComplete() {
    }
}
