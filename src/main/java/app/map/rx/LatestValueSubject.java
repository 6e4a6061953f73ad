/*
 * Acts as both observer and observable: it remembers the latest notification, replays it to every
 * new subscriber, then passes on later ones. Subscribers live in a copy-on-write array that is
 * swapped by compare-and-set, and the TERMINATED array marks that no more may join. setCurrent
 * bumps a version under the write lock, while a joining subscriber snapshots version and value
 * under the read lock. This lets emitNext drop an emission the snapshot already delivered. Values
 * are stored in NotificationLite form, so completion and errors are kept and replayed just like
 * items.
 */
package app.map.rx;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import reactive.ResultObserver;

import disposables.Disposable;

import functions.ViewVisibility;

import plugins.RxJavaPlugins;

import util.AppendOnlyLinkedArrayList;

public final class LatestValueSubject<T> extends SubjectBase<T> {
    public static final Object[] EMPTY = new Object[0];
    /**
     * EMPTY_SUBSCRIBERS and TERMINATED are both empty and are told apart only by identity, so they
     * must stay separate instances.
     */
    public static final Subscription[] EMPTY_SUBSCRIBERS = new Subscription[0];
    public static final Subscription[] TERMINATED = new Subscription[0];
    public final AtomicReference<Subscription<T>[]> subscribers;
    /**
     * Null while the subject is active. Afterwards it holds ExceptionHelper.TERMINATED after
     * completion, or the error that ended it; only the first terminal event wins the
     * compare-and-set.
     */
    public final AtomicReference<Throwable> terminal;
    public final AtomicReference<Object> value;
    public final Lock readLock;
    public final Lock writeLock;
    /**
     * Written only in setCurrent under writeLock, and read by a joining subscriber under readLock.
     */
    public long version;

    public static final class Subscription<T> implements Disposable, ViewVisibility {
        public final ResultObserver<? super T> actual;
        public volatile boolean cancelled;
        /**
         * emitting, fastPath and queue are guarded by synchronizing on the subscription. While
         * fastPath is true the initial replay is still running, so emitNext queues values instead
         * of delivering them.
         */
        public boolean emitting;
        public boolean fastPath;
        public long index;
        public AppendOnlyLinkedArrayList<Object> queue;

        public final LatestValueSubject<T> parent;
        /**
         * Set once emitNext has taken the direct route. Later calls then skip the lock and version
         * check and deliver straight away.
         */
        public boolean replaying;

        public Subscription(ResultObserver<? super T> actual, LatestValueSubject<T> parent) {
            this.actual = actual;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        public void emitNext(Object value, long version) {
            if (!this.cancelled) {
                if (!this.replaying) {
                    synchronized (this) {
                        if (this.cancelled) {
                            return;
                        }
                        // A matching version means the subscribe snapshot already held this value,
                        // so delivering it again would duplicate it.
                        if (this.index == version) {
                            return;
                        }
                        if (this.fastPath) {
                            AppendOnlyLinkedArrayList<Object> q = this.queue;
                            if (q == null) {
                                q = new AppendOnlyLinkedArrayList(4);
                                this.queue = q;
                            }
                            q.add(value);
                            return;
                        }
                        this.emitting = true;
                    }
                    this.replaying = true;
                }
                test(value);
            }
        }

        @Override
        public boolean test(Object state) {
            return this.cancelled || NotificationLite.accept(state, this.actual);
        }
    }

    public LatestValueSubject() {
        ReadWriteLock rwl = new ReentrantReadWriteLock();
        this.readLock = rwl.readLock();
        this.writeLock = rwl.writeLock();
        this.subscribers = new AtomicReference(EMPTY_SUBSCRIBERS);
        this.value = new AtomicReference();
        this.terminal = new AtomicReference();
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        Subscription<T> ps = new Subscription(observer, this);
        // onSubscribe runs before joining so the observer can dispose at once; a subscription
        // disposed this early is added and then removed below.
        observer.onSubscribe(ps);
        boolean added;
        while (true) {
            Subscription<T>[] a = (Subscription[]) this.subscribers.get();
            // Once the subject has terminated, nothing is added and the stored terminal event is
            // delivered directly below.
            if (a == TERMINATED) {
                added = false;
                break;
            }
            int len = a.length;
            Subscription<T>[] b = new Subscription[(len + 1)];
            System.arraycopy(a, 0, b, 0, len);
            b[len] = ps;
            if (this.subscribers.compareAndSet(a, b)) {
                added = true;
                break;
            }
        }
        if (added) {
            if (ps.cancelled) {
                remove(ps);
            } else if (!ps.cancelled) {
                Object o;
                synchronized (ps) {
                    if (ps.cancelled) {
                        return;
                    }
                    // If emitting is already set, emitNext got here first and delivered directly,
                    // so the replay is skipped.
                    if (ps.emitting) {
                        return;
                    }
                    LatestValueSubject<T> latestValueSubject = ps.parent;
                    Lock lock = latestValueSubject.readLock;
                    lock.lock();
                    ps.index = latestValueSubject.version;
                    o = latestValueSubject.value.get();
                    lock.unlock();
                    // With a value to replay, fastPath makes concurrent emitNext calls queue
                    // behind it. With no value, the subscriber simply waits for onNext.
                    ps.fastPath = o != null;
                    ps.emitting = true;
                }
                if (o == null) {
                    return;
                }
                if (ps.test(o)) {
                    return;
                }
                // Drains values queued during the replay, one batch at a time, until the queue is
                // empty. It then clears fastPath so later emissions go direct; a terminal entry
                // ends the loop early.
                while (!ps.cancelled) {
                    AppendOnlyLinkedArrayList<Object> q;
                    synchronized (ps) {
                        q = ps.queue;
                        if (q == null) {
                            ps.fastPath = false;
                            return;
                        }
                        ps.queue = null;
                    }
                    Object[] node = q.head;
                    boolean stop = false;
                    // Each node holds four value slots, followed by a link to the next node at
                    // index 4; a null slot marks the end of the filled part.
                    while (node != null) {
                        for (int i = 0; i < 4; i++) {
                            Object o2 = node[i];
                            if (o2 == null) {
                                break;
                            } else if (ps.test(o2)) {
                                stop = true;
                                break;
                            }
                        }
                        if (stop) {
                            break;
                        }
                        node = (Object[]) node[4];
                    }
                }
            }
        } else {
            Throwable ex = (Throwable) this.terminal.get();
            // Completion is stored as ExceptionHelper.TERMINATED, so any other value is the error
            // to report.
            if (ex == ExceptionHelper.TERMINATED) {
                observer.onComplete();
            } else {
                observer.onError(ex);
            }
        }
    }

    /**
     * Retries the copy and compare-and-set until it wins or ps is absent, and an empty array,
     * including TERMINATED, returns at once. Removing B from [A, B, C] copies A, then copies C
     * into slot 1, giving [A, C].
     */
    public void remove(Subscription<T> ps) {
        while (true) {
            Subscription<T>[] a = (Subscription[]) this.subscribers.get();
            int len = a.length;
            if (len == 0) {
                return;
            }
            int j = -1;
            for (int i = 0; i < len; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }
            if (j < 0) {
                return;
            }
            Subscription<T>[] b;
            if (len == 1) {
                b = EMPTY_SUBSCRIBERS;
            } else {
                b = new Subscription[(len - 1)];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, (len - j) - 1);
            }
            if (this.subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    public void setCurrent(Object o) {
        // The write lock makes the version bump and the value store a single step, as seen by a
        // subscriber taking its snapshot under the read lock.
        this.writeLock.lock();
        this.version++;
        this.value.lazySet(o);
        this.writeLock.unlock();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // After termination no upstream is accepted, so a late one is disposed.
        if (this.terminal.get() != null) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        // A null item raises NullPointerException, and items arriving after a terminal event are
        // dropped.
        Objects.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        if (this.terminal.get() == null) {
            Object o = NotificationLite.next(t);
            setCurrent(o);
            for (Subscription<T> ps : (Subscription[]) this.subscribers.get()) {
                ps.emitNext(o, this.version);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        Objects.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        if (this.terminal.compareAndSet(null, t)) {
            Object o = NotificationLite.error(t);
            // Swapping in TERMINATED makes later subscribers receive the terminal event directly
            // instead of through the stored value.
            Subscription<T>[] subs = this.subscribers.getAndSet(TERMINATED);
            if (subs != TERMINATED) {
                setCurrent(o);
            }
            for (Subscription<T> ps : subs) {
                ps.emitNext(o, this.version);
            }
            return;
        }
        // A second error has no subscriber left to receive it, so it goes to the global
        // RxJavaPlugins handler instead.
        RxJavaPlugins.onError(t);
    }

    @Override
    public void onComplete() {
        // A repeated onComplete, or one that arrives after an error, loses the compare-and-set and
        // is ignored.
        if (this.terminal.compareAndSet(null, ExceptionHelper.TERMINATED)) {
            Object o = NotificationLite.complete();
            Subscription<T>[] subs = this.subscribers.getAndSet(TERMINATED);
            if (subs != TERMINATED) {
                setCurrent(o);
            }
            for (Subscription<T> ps : subs) {
                ps.emitNext(o, this.version);
            }
        }
    }
}
