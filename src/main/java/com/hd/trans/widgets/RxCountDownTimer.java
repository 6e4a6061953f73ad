/*
 * Counts down whole seconds from a duration given in seconds, passing each remaining time in
 * milliseconds to onTick on the Android main thread and then calling onFinish. start subscribes to
 * an interval range timed on the computation scheduler and keeps its Disposable, which start
 * checks to refuse a second run and which cancel and pause dispose.
 */
package com.hd.trans.widgets;

import android.util.Log;

import io.reactivex.internal.operators.observable.ObservableIntervalRange;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import schedulers.android.AndroidSchedulers;

import io.reactivex.Scheduler;
import io.reactivex.Observer;
import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.operators.observable.ObservableDelay;

import org.jetbrains.annotations.NotNull;

public abstract class RxCountDownTimer {
    private final String tag = "RxCountDownTimer";
    private long mSecond = 60; // 倒计时总时间
    private Disposable mDisposable = null;

    public RxCountDownTimer(long timer) {
        mSecond = timer;
    }

    public abstract void onTick(long time);

    public abstract void onFinish();

    public void cancel() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Unlike cancel, pause keeps the disposed reference; a later start sees it as disposed and
     * counts again from the full mSecond instead of resuming.
     */
    public void pause() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public void start() {
        // While a subscription is live, start does nothing, so repeated calls never run two
        // countdowns.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }

        // Interval range: emits 0 .. mSecond + 1, one value per second, starting immediately
        long count = mSecond + 2;
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        // Only a duration below -2 makes count negative. Exactly -2 gives zero and takes the empty
        // branch below, which completes at once and calls onFinish with no tick.
        if (count < 0) {
            throw new IllegalArgumentException("count >= 0 required but it was " + count);
        }
        Observable source;
        if (count == 0) {
            Observable empty = Observable.empty();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            source = new ObservableDelay<>(empty, 0L, unit, scheduler, false);
        } else {
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            source = new ObservableIntervalRange(0L, count - 1, 0L, 1L, unit, scheduler);
        }

        // observeOn delivers every callback on the Android main thread, so onTick and onFinish may
        // update views.
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onComplete() {
                        Log.d(tag, "onComplete ");
                        onFinish();
                        if (mDisposable != null) mDisposable.dispose();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        Log.d(tag, "onError " + e.getMessage());
                        onFinish();
                        if (mDisposable != null) mDisposable.dispose();
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        mDisposable = d;
                        Log.d(tag, "onSubscribe");
                    }

                    @Override
                    public void onNext(@NotNull Long aLong) {
                        Log.d(tag, "onNext " + aLong);
                        // The last value, mSecond + 1, fails this test, so it only delays
                        // completion by one second. With mSecond = 3 the ticks are 3000, 2000,
                        // 1000 and 0 ms, and onFinish follows one second after the 0 tick.
                        if ((mSecond - aLong) >= 0) {
                            onTick(TimeUnit.SECONDS.toMillis(mSecond - aLong));
                        }
                    }
                });
    }
}
