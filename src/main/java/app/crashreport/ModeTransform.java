/*
 * A stage that applies o000_2.OooO00o in mode 0 and returns the input unchanged in any other mode;
 * the wrapping constructor always uses mode 0.
 */
package app.crashreport;

import com.loc.OooOo00_2;
import com.loc.o000_2;

import lombok.SneakyThrows;

public final class ModeTransform extends OooOo00_2 {
    public final int mode;

    public ModeTransform(int i) {
        super();
        this.mode = i;
    }

    public ModeTransform(OooOo00_2 wrapped) {
        super(wrapped);
        this.mode = 0;
    }

    @Override
    @SneakyThrows
    public final byte[] OooO00o(byte[] data) {
        switch (mode) {
            case 0:
                return o000_2.OooO00o(data);
            default:
                return data;
        }
    }
}
