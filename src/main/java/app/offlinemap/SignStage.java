/*
 * A pipeline stage that turns its input bytes into a string, appends "||1", and turns the result
 * back into bytes with o0000O0_2's helpers.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.o0000O0_2;
import com.amap.api.mapcore.util.o000O0_2;

public final class SignStage extends o000O0_2 {
    public SignStage(o000O0_2 next) {
        super(next);
    }

    @Override
    public final byte[] OooO00o(byte[] bArr) {
        return o0000O0_2.OooOO0O(o0000O0_2.OooO0OO(bArr) + "||" + 1);
    }
}
