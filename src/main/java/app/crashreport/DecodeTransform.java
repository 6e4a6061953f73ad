/*
 * A stage that turns bytes into a string with o000_2.OooO0oO and back into bytes with
 * o000O00_2.OooOO0o.
 */
package app.crashreport;

import com.loc.OooOo00_2;
import com.loc.o000O00_2;
import com.loc.o000_2;

public final class DecodeTransform extends OooOo00_2 {
    @Override
    public final byte[] OooO00o(byte[] data) {
        String str = null;
        try {
            str = o000_2.OooO0oO(data);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return o000O00_2.OooOO0o(str);
    }

    public DecodeTransform(OooOo00_2 wrapped) {
        super(wrapped);
    }
}
