package com.hd.trans.limit4Use;

/**
 * The host app's side of the module's quota: the module asks {@link #rule} before a limited function
 * (codes in {@link LimitConstants}), calls {@link #intercept} when the use is refused (the host shows its VIP
 * offer), and reports what is left after a use through {@link #success} (count left, or time left in ms).
 */
public interface Limit4UseListenner {
    boolean rule(int code);

    void intercept(int code);

    void success(int code, int count, long time);
}
