/*
 * Applies one static JZMediaSystem method to a stored instance, chosen by a type code. Codes 0 to
 * 4 each select their own method, and any other code, negatives included, falls through to OooO.
 * Pairing the instance with a code lets one class stand for six different calls wherever a
 * Runnable is expected.
 */
package app.ui.click2;

import cn.jzvd.JZMediaSystem;

public final class MediaSystemCommand implements Runnable {

    public final int type;

    public final JZMediaSystem mediaSystem;

    public MediaSystemCommand(JZMediaSystem mediaSystem, int type) {
        this.type = type;
        this.mediaSystem = mediaSystem;
    }


    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                JZMediaSystem.OooOO0(this.mediaSystem);
                return;
            case 1:
                JZMediaSystem.OooO0o(this.mediaSystem);
                return;
            case 2:
                JZMediaSystem.OooOOO0(this.mediaSystem);
                return;
            case 3:
                JZMediaSystem.OooO0oo(this.mediaSystem);
                return;
            case 4:
                JZMediaSystem.OooO00o(this.mediaSystem);
                return;
            default:
                JZMediaSystem.OooO(this.mediaSystem);
                return;
        }
    }
}
