/*
 * Stand-in for iText 7's WOFF2 in-memory output (renamed output.GestureState; iText not used here: AGPL).
 * Writes into a fixed buffer; offset is the end of the data written so far.
 */
package output;

import com.itextpdf.io.font.woff2.FontCompressionException;

public class GestureState {
    private final byte[] buffer;
    private final int size;
    public int offset;

    public GestureState(byte[] buffer, int size) {
        this.buffer = buffer;
        this.size = size;
    }

    /** Copies n bytes of buf from bufOffset to this output at offset. */
    public void write(byte[] buf, int bufOffset, int offset, int n) {
        if (offset > size || n > size - offset) {
            throw new FontCompressionException("Write woff2 font exception");
        }
        System.arraycopy(buf, bufOffset, buffer, offset, n);
        this.offset = Math.max(this.offset, offset + n);
    }
}
