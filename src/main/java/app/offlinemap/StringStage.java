/*
 * A pipeline stage that converts its input to a string with o0000Ooo_2.OooO0oo and back to bytes
 * with o0000O0_2.OooOO0O.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.o0000O0_2;
import com.amap.api.mapcore.util.o0000Ooo_2;
import com.amap.api.mapcore.util.o000O0_2;

public final class StringStage extends o000O0_2 {
    public StringStage(o000O0_2 next) {
        super(next);
    }

    @Override
    public final byte[] OooO00o(byte[] bArr) {
        String str;
        try {
            str = o0000Ooo_2.OooO0oo(bArr);
        } catch (Throwable th) {
            th.printStackTrace();
            // If the conversion throws, null is passed to the byte conversion.
            str = null;
        }
        return o0000O0_2.OooOO0O(str);
    }
}
