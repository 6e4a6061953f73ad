/*
 * Runnable that passes a stored byte array to a sender object on whatever thread runs it; any
 * Throwable from the send is printed and swallowed.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.OooOOO0_2;

public final class DataSendTask implements Runnable {
    public final byte[] data;
    public final OooOOO0_2 target;

    public DataSendTask(OooOOO0_2 target, byte[] data) {
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        try {
            OooOOO0_2 sender = this.target;
            // Passes the target's own OooOO0 field along with the payload to its Oooo00o member.
            sender.Oooo00o.o000oOoO(sender.OooOO0, this.data);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
