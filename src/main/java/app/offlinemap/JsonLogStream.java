/*
 * Log stream stage that gathers entries as a comma-separated series of {"log":...} objects in a
 * buffer, then returns the joined text as bytes and resets for the next batch.
 */
package app.offlinemap;

import app.util2.TextAppendUtil;

public final class JsonLogStream extends com.amap.api.mapcore.util.oOO00O_2 {
    public StringBuilder buffer = new StringBuilder();
    public boolean firstEntry = true;

    public JsonLogStream(com.amap.api.mapcore.util.oOO00O_2 next) {
        super(next);
    }

    @Override
    public final void OooO0OO(byte[] entry) {
        String text = com.amap.api.mapcore.util.o0000O0_2.OooO0OO(entry);
        // The flag keeps a comma out of the first position, so two entries give {...},{...}.
        if (this.firstEntry) {
            this.firstEntry = false;
        } else {
            this.buffer.append(",");
        }
        TextAppendUtil.append(this.buffer, "{\"log\":\"", text, "\"}");
    }

    @Override
    public final byte[] OooO0O0(byte[] data) {
        byte[] joined = com.amap.api.mapcore.util.o0000O0_2.OooOO0O(this.buffer.toString());
        // The result is also kept in the inherited OooO0O0 field. The buffer and flag are then
        // cleared, so the next entry starts a new series.
        this.OooO0O0 = joined;
        this.firstEntry = true;
        this.buffer.delete(0, this.buffer.length());
        return joined;
    }
}
