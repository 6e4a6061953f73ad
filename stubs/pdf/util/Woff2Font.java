/*
 * Stand-in for iText 7's WOFF2 decoder internals (renamed pdf.util.Woff2Font; iText not used here: AGPL).
 * Plain behaviour: header/collection records, SFNT size and directory, and rebuilding of tables stored
 * untransformed. Transformed glyf/loca tables are not reconstructed (FontCompressionException).
 */
package pdf.util;

import com.itextpdf.io.font.woff2.FontCompressionException;

import java.util.HashMap;
import java.util.Map;

import output.GestureState;

public class Woff2Font {

    public static class Header {
        public int flavor;
        public int numTables;
        public int compressedLength;
        public int uncompressedLength;
        public int collectionVersion;
        public long dataOffset;
        public Woff2Tables.Table[] tables;
        public CollectionFont[] collectionFonts;

        public Header(Object unused) {
        }
    }

    public static class CollectionFont {
        public int flavor;
        public short[] tableIndices;
        public int offset;
        public byte[] data;

        public CollectionFont(Object unused) {
        }
    }

    /** Where each table's directory entry lies in the output, by tag. */
    public static class TableMap {
        public Map<Integer, Integer> offsets = new HashMap<>();

        public TableMap(Object unused) {
        }
    }

    public static class Output {
        public TableMap[] fontMaps;
        public byte[] tableData;

        public Output(Object unused) {
        }
    }

    private static int align4(long v) {
        return (int) ((v + 3) & ~3L);
    }

    /** Size of the rebuilt SFNT (or collection): header, directories and 4-aligned tables. */
    public static long computeSizes(Header header) {
        long size = 0;
        if (header.collectionVersion != 0) {
            size += 12 + 4L * header.collectionFonts.length;
            if (header.collectionVersion == 0x00020000) {
                size += 12;
            }
            for (CollectionFont font : header.collectionFonts) {
                size += 12 + 16L * font.tableIndices.length;
            }
        } else {
            size += 12 + 16L * header.numTables;
        }
        for (Woff2Tables.Table table : header.tables) {
            size += align4(table.origLength);
        }
        return size;
    }

    private static int writeShort(byte[] dst, int offset, int value) {
        dst[offset] = (byte) (value >> 8);
        dst[offset + 1] = (byte) value;
        return offset + 2;
    }

    /** Writes the SFNT offset table (flavor, numTables, searchRange, entrySelector, rangeShift). */
    public static int writeFontDirectory(byte[] dst, int offset, int flavor, int numTables) {
        offset = PdfUtils.writeInt(dst, offset, flavor);
        offset = writeShort(dst, offset, numTables);
        int maxPow2 = 0;
        while ((1 << (maxPow2 + 1)) <= numTables) {
            maxPow2++;
        }
        int searchRange = (1 << maxPow2) * 16;
        offset = writeShort(dst, offset, searchRange);
        offset = writeShort(dst, offset, maxPow2);
        return writeShort(dst, offset, numTables * 16 - searchRange);
    }

    private static int checksum(byte[] buf, int offset, int len) {
        int sum = 0;
        for (int i = 0; i < len; i++) {
            sum += (buf[offset + i] & 0xFF) << (24 - 8 * (i & 3));
        }
        return sum;
    }

    /** Copies the tables of font fontIndex from the decompressed data into out and fills its directory. */
    public static void rebuildFont(byte[] data, int dataOffset, int dataLength, Output output, Header header,
                                   int fontIndex, GestureState out) {
        TableMap map = output.fontMaps[fontIndex];
        for (Woff2Tables.Table table : header.tables) {
            Integer entry = map.offsets.get(table.tag);
            if (entry == null) {
                continue;
            }
            // Any table whose entry carries the 0x100 flag makes this stub throw
            // FontCompressionException, unlike iText's WOFF2 decoder, which rebuilds transformed
            // glyf and loca tables into their plain SFNT form and writes them out.
            if ((table.flags & 0x100) != 0) {
                throw new FontCompressionException("Woff2 transformed table is not supported");
            }
            if (table.offset < 0 || table.origLength > dataLength - table.offset) {
                throw new FontCompressionException("Reconstruct table directory exception");
            }
            if (table.dstOffset < 0) {
                table.dstOffset = align4(out.offset);
                out.write(data, dataOffset + table.offset, table.dstOffset, table.origLength);
                int pad = align4(table.origLength) - table.origLength;
                if (pad > 0) {
                    out.write(new byte[pad], 0, table.dstOffset + table.origLength, pad);
                }
            }
            byte[] record = new byte[12];
            PdfUtils.writeInt(record, 0, checksum(data, dataOffset + table.offset, table.origLength));
            PdfUtils.writeInt(record, 4, table.dstOffset);
            PdfUtils.writeInt(record, 8, table.origLength);
            out.write(record, 0, entry + 4, 12);
        }
    }
}
