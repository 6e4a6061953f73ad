/*
 * Stand-in for iText 7's WOFF2 byte buffer (renamed bytecode.ByteReader; iText not used here: AGPL).
 * A big-endian reader over part of a byte array; position is the absolute read offset.
 */
package bytecode;

import com.itextpdf.io.font.woff2.FontCompressionException;

public class ByteReader {
    private final byte[] data;
    private final int end;
    public int position;

    public ByteReader(byte[] data, int offset, int length) {
        this.data = data;
        this.position = offset;
        this.end = offset + length;
    }

    private void need(int n) {
        if (n < 0 || position + n > end) {
            throw new FontCompressionException("Reading woff2 exception");
        }
    }

    public void skip(int n) {
        need(n);
        position += n;
    }

    public byte readByte() {
        need(1);
        return data[position++];
    }

    public short readShort() {
        need(2);
        int v = ((data[position] & 0xFF) << 8) | (data[position + 1] & 0xFF);
        position += 2;
        return (short) v;
    }

    public int readInt() {
        need(4);
        int v = ((data[position] & 0xFF) << 24) | ((data[position + 1] & 0xFF) << 16)
                | ((data[position + 2] & 0xFF) << 8) | (data[position + 3] & 0xFF);
        position += 4;
        return v;
    }
}
