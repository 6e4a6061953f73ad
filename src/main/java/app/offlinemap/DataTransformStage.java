/*
 * A pipeline stage that passes its input through o0000O0_2.OooOo0O and returns an empty array if
 * that call throws.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.o0000O0_2;
import com.amap.api.mapcore.util.o000O0_2;

public final class DataTransformStage extends o000O0_2 {
    public DataTransformStage() {
    }

    public DataTransformStage(o000O0_2 next) {
        super(next);
    }

    @Override
    public final byte[] OooO00o(byte[] bArr) {
        byte[] bArr2;
        try {
            bArr2 = o0000O0_2.OooOo0O(bArr);
        } catch (Throwable th) {
            th.printStackTrace();
            bArr2 = new byte[0];
        }
        return bArr2;
    }
}
