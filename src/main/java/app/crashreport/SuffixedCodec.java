/*
 * A stage that turns bytes into a string, appends "||1", and turns the result back into bytes.
 */
package app.crashreport;

import com.loc.OooOo00_2;
import com.loc.o000O00_2;

public final class SuffixedCodec extends OooOo00_2 {
    public SuffixedCodec(OooOo00_2 wrapped) {
        super(wrapped);
    }

    @Override
    public final byte[] OooO00o(byte[] data) {
        return o000O00_2.OooOO0o(o000O00_2.OooO0Oo(data) + "||1");
    }
}
