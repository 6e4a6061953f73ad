package com.hd.trans.network;

import reactive.ObservableSource;
import reactive.ObservableTransformer;
import reactive.Observable2;

import scheduler.IoScheduler;

import schedulers.android.AndroidSchedulers;

public class RxSchedulers {
    /**
     * Subscribes on the IO scheduler and delivers results on the Android main thread. One instance
     * is shared by every caller.
     */
    public static final ObservableTransformer schedulersTransformer= new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable2 upstream) {
            return upstream.subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * The unchecked cast holds because the transformer only changes threads, never the element
     * type.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }
}
