/*
 * Stand-in for iText 7's WOFF2 table entry (renamed pdf.util.Woff2Tables; iText not used here: AGPL).
 */
package pdf.util;

import java.util.Arrays;

public class Woff2Tables {

    /** One table of the WOFF2 directory; sorts by tag. */
    public static class Table implements Comparable<Table> {
        public int tag;
        public int flags;
        public int origLength;
        public int transformLength;
        public int dataLength;
        public int offset;
        /** Where the rebuilt table was placed in the output, -1 until then. */
        public int dstOffset = -1;

        @Override
        public int compareTo(Table o) {
            return Integer.compareUnsigned(tag, o.tag);
        }
    }

    /** A copy of len bytes of data from offset. */
    public static byte[] slice(byte[] data, int offset, int len) {
        return Arrays.copyOfRange(data, offset, offset + len);
    }
}
