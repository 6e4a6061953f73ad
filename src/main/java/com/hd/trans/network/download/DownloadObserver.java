package com.hd.trans.network.download;

import java.io.InputStream;

import reactive.ResultObserver;

import disposables.Disposable;

/**
 * Every callback is a no-op. The InputStream given to onNext is neither read nor closed here.
 */
public class DownloadObserver implements ResultObserver<InputStream> {
    @Override // reactive.ResultObserver
    public void onError(Throwable th) {
    }

    @Override // reactive.ResultObserver
    public void onNext(InputStream inputStream) {
    }

    @Override // reactive.ResultObserver
    public void onSubscribe(Disposable disposable) {
    }

    @Override // reactive.ResultObserver
    public void onComplete() {
    }
}
