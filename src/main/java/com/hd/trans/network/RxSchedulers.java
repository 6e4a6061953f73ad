/*
 * Supplies one shared Rx transformer that subscribes upstream work on the io scheduler and
 * delivers items on the main-thread scheduler.
 */
package com.hd.trans.network;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import schedulers.android.AndroidSchedulers;

public class RxSchedulers {
    public static final ObservableTransformer schedulersTransformer= new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.getMainThread());
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // The one raw instance is cast to each caller's type. This holds because it changes only
        // schedulers, never item types.
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }
}
