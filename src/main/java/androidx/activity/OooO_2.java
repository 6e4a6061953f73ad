package androidx.activity;

import app.util.functional.ValueConsumer;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class OooO_2 {
    /**
     * A copy-on-write list allows iteration while entries are added or removed.
     */
    public CopyOnWriteArrayList<Cancellable> OooO0O0 = new CopyOnWriteArrayList<>();
    /**
     * Initial value comes from the constructor.
     */
    public boolean OooO00o;
    public ValueConsumer<Boolean> OooO0OO;

    public OooO_2(boolean bl) {
        this.OooO00o = bl;
    }

    public abstract void OooO00o();
}
