/*
 * Passes two stored ints with a JZMediaSystem instance to one of three static methods, chosen by
 * type. Type 0 calls OooO0oO, type 1 calls OooO0o0, and any other value calls OooOO0O.
 */
package app.ui.click2;

import cn.jzvd.JZMediaSystem;

public final class MediaSystemIntTask implements Runnable {

    public final int firstValue;

    public final int secondValue;

    public final int type;

    public final JZMediaSystem mediaSystem;

    /**
     * The ints are passed on in constructor order, firstValue then secondValue. type comes last in
     * the argument list but is the value that decides which method run calls.
     */
    public MediaSystemIntTask(JZMediaSystem mediaSystem, int firstValue, int secondValue, int type) {
        this.type = type;
        this.mediaSystem = mediaSystem;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }


    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                JZMediaSystem.OooO0oO(this.mediaSystem, this.firstValue, this.secondValue);
                return;
            case 1:
                JZMediaSystem.OooO0o0(this.mediaSystem, this.firstValue, this.secondValue);
                return;
            default:
                JZMediaSystem.OooOO0O(this.mediaSystem, this.firstValue, this.secondValue);
                return;
        }
    }
}
