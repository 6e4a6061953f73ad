/*
 * Abstract back-press callback base with an enabled flag fixed at construction, a thread-safe list
 * of cancellables and a consumer for enabled-state changes.
 */
package androidx.activity;

import app.util.functional.ValueConsumer;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class OooO_2 {
    public CopyOnWriteArrayList<Cancellable> mCancellables = new CopyOnWriteArrayList<>();
    public boolean mEnabled;
    public ValueConsumer<Boolean> mEnabledConsumer;

    public OooO_2(boolean bl) {
        this.mEnabled = bl;
    }

    /**
     * Subclasses put the back-press action here.
     */
    public abstract void handleOnBackPressed();
}
