/*
 * Static helpers for the app: a holder for the application Context, a cached thread pool, and
 * small formatting, hashing, logging, threading and routing helpers. It also picks layout borders
 * and decodes WOFF 2.0 fonts. The font decoder is the longest path: decompressWoff2 checks the
 * header, table directory and optional collection header against the file's bounds, writes an SFNT
 * directory skeleton, Brotli-decodes all table data into one buffer, and asks Woff2Font to rebuild
 * each font from it. buildHuffmanTable and getNextKey together fill a two-level Huffman lookup
 * table. The Context fields are public static, not synchronized, and are null until assigned.
 */
package app.util;

import app.util2.CoreUtil;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.itextpdf.io.font.woff2.FontCompressionException;
import com.itextpdf.layout.borders.Border;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

import app.router.RouteConfig;

import app.device.Utils;

import output.GestureState;

import layout.PropertyContainer;

import bytecode.ByteReader;

import pdf.util.PdfUtils;
import pdf.util.OpenTypeTags;
import pdf.util.Woff2Tables;
import pdf.util.Woff2Font;

/**
 * Every member is static, so callers use the class directly and no instance state is involved.
 */
public class FontUtils {
    public static Context context;

    /** The application context: RecognizeApp sets it first thing in onCreate. */
    public static Context appContext;

    /**
     * Reads the static field directly, so it returns null if called before the field has been
     * assigned.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns appContext, the same value getAppContext gives.
     */
    public static Context getContext() {
        return appContext;
    }

    /** Runs short background jobs (a cached thread pool). */
    public static final java.util.concurrent.ExecutorService CacheThreadExecutorService =
            java.util.concurrent.Executors.newCachedThreadPool();

    /**
     * Builds Huffman lookup table assuming code lengths are in symbol order.
     *
     * @param rootTable       table to fill
     * @param tableOffset     offset of the root table inside {@code rootTable}
     * @param rootBits        number of root bits
     * @param codeLengths     code lengths of symbols
     * @param codeLengthsSize number of symbols
     */
    public static void buildHuffmanTable(int[] rootTable, int tableOffset, int rootBits, int[] codeLengths, int codeLengthsSize) {
        // sorted receives symbol indices grouped by code length, in ascending length. count[n] is
        // the number of symbols with length n, and offset[n] is where that group starts in sorted.
        int[] sorted = new int[codeLengthsSize];
        int[] count = new int[16];
        int[] offset = new int[16];
        int symbol = 0;
        for (int i = 0; i < codeLengthsSize; i++) {
            // Lengths must lie in 0..15 or this index goes out of bounds. Zero-length symbols are
            // counted in count[0], which nothing later reads.
            count[codeLengths[i]]++;
        }

        // Length 0 gets no slot, so the groups start at length 1.
        offset[1] = 0;

        // Prefix sums. With one symbol of length 1 and two of length 2, offset[1]=0, offset[2]=1
        // and offset[3]=3.
        for (int len = 1; len < 15; len++) {
            offset[len + 1] = offset[len] + count[len];
        }

        // Each placement advances that length's offset. After this loop offset[15] equals the
        // total number of symbols with a nonzero length.
        for (int i = 0; i < codeLengthsSize; i++) {
            if (codeLengths[i] != 0) {
                sorted[offset[codeLengths[i]]++] = i;
            }
        }

        int tableSize = 1 << rootBits;
        // Exactly one used symbol. Every root entry holds the bare symbol with zero in the length
        // bits.
        if (offset[15] == 1) {
            // Only one symbol: every root entry maps to it
            for (int key = 0; key < tableSize; key++) {
                rootTable[tableOffset + key] = sorted[0];
            }
            return;
        }

        // key is the current code written in reversed bit order. Each entry packs the code length
        // in the upper 16 bits and the symbol in the lower 16.
        int key = 0;
        int step = 2;
        // Fill the root table with codes no longer than rootBits
        for (int len = 1; len <= rootBits; len++, step <<= 1) {
            while (count[len] > 0) {
                int code = len << 16 | sorted[symbol++];
                int end = tableSize;
                do {
                    end -= step;
                    rootTable[tableOffset + key + end] = code;
                } while (end > 0);
                // Moves to the next code of this length in reversed bit order, so consecutive
                // codes land in the right slots.
                key = getNextKey(key, len);
                count[len]--;
            }
        }

        // Longer codes go into second-level tables linked from the root table
        int mask = tableSize - 1;
        // low remembers the root slot whose sub-table is being filled. Starting at -1 makes the
        // first long code open a sub-table.
        int low = -1;
        int currentOffset = tableOffset;
        // Sub-table replication restarts at 2 because len - rootBits starts at 1.
        step = 2;
        for (int len = rootBits + 1; len <= 15; len++, step <<= 1) {
            while (count[len] > 0) {
                int index = key & mask;
                // A new root prefix opens a new sub-table placed right after the previous table,
                // whose size is still held in tableSize.
                if (index != low) {
                    currentOffset += tableSize;
                    // Finds the smallest sub-table width that the codes from len upward fill. With
                    // rootBits 8, count[9]=1 and count[10]=2: left goes 2, then 1, then doubles to
                    // 2 at bitLen 10, then reaches 0. That gives tableBits 2 and a 4-entry table.
                    int left = 1 << (len - rootBits);
                    int bitLen = len;
                    while (bitLen < 15) {
                        left -= count[bitLen];
                        if (left <= 0) {
                            break;
                        }
                        bitLen++;
                        left <<= 1;
                    }
                    int tableBits = bitLen - rootBits;
                    tableSize = 1 << tableBits;
                    // The root entry links to the sub-table. Its upper bits hold the total bit
                    // count, and its lower bits hold the sub-table's distance from
                    // tableOffset+index.
                    rootTable[tableOffset + index] = (tableBits + rootBits) << 16 | (currentOffset - tableOffset - index);
                    low = index;
                }
                // Inside a sub-table only the bits beyond the root bits are recorded as the
                // length.
                int code = (len - rootBits) << 16 | sorted[symbol++];
                int end = tableSize;
                do {
                    end -= step;
                    // key >> rootBits drops the root prefix, so the remaining bits pick the
                    // position inside the sub-table.
                    rootTable[currentOffset + (key >> rootBits) + end] = code;
                } while (end > 0);
                key = getNextKey(key, len);
                count[len]--;
            }
        }
    }

    /**
     * Increments a len-bit key in reversed bit order: the top bit is the least significant. For
     * len 3 the keys run 000, 100, 010, 110. An all-ones key comes back unchanged, because step
     * shifts down to 0.
     */
    public static int getNextKey(int key, int len) {
        int step = 1 << len - 1;
        while ((key & step) != 0) {
            step >>= 1;
        }
        return (key & (step - 1)) + step;
    }

    /**
     * 获取当前的时间字符串
     */
    public static String getCurrentTimeString() {
        final long pTime = System.currentTimeMillis();
        String rel = null;
        try {
            // A new formatter on each call means no SimpleDateFormat instance is shared between
            // threads. The pattern gives an eight-digit date, a space, then the time with
            // milliseconds after a colon.
            SimpleDateFormat pFormatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss:SSS", Locale.CHINA);
            rel = pFormatter.format(new Date(pTime));
        } catch (final Throwable t) {
            // Any formatting failure makes the method return null, so callers must handle a null
            // result.
            rel = null;
        }
        return rel;
    }

    /**
     * Null parts become empty strings, so formatTag(null, "x") gives "[][x]".
     */
    public static String formatTag(String module, String msg) {
        if (module == null) {
            module = "";
        }
        if (msg == null) {
            msg = "";
        }
        return String.format("[%s][%s]", module, msg);
    }

    public static void logStackTrace(final Throwable t) {
        try {
            final StringWriter pStringWriter = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(pStringWriter);
            t.printStackTrace(printWriter);
            pStringWriter.toString();
        } catch (final Throwable t1) {
        }
    }

    /**
     * 将int类型转换为byte[]
     */
    public static byte[] intToBytes(int value) {
        // Big-endian order. The % 256 keeps the same low 8 bits even for negative values, so
        // 0x01020304 gives {1, 2, 3, 4} and -1 gives four 0xFF bytes.
        byte[] src = new byte[4];
        src[3] = (byte) (value % 256);
        src[2] = (byte) ((value >> 8) % 256);
        src[1] = (byte) ((value >> 8 * 2) % 256);
        src[0] = (byte) ((value >> 8 * 3) % 256);
        return src;
    }

    /**
     * Builds an IV of the cipher's block size from the seed string; the second half of the
     * seed buffer is masked with its first byte before being copied into the IV.
     */
    public static byte[] generateIv(Cipher pCipher, String ranVal) {
        SecureRandom pRan = new SecureRandom();
        int blockSize = pCipher.getBlockSize();

        // A null or empty seed is replaced with the text of a random double, so ranVal.length()
        // below is never zero in the modulo.
        if (TextUtils.isEmpty(ranVal)) {
            ranVal = String.valueOf(pRan.nextDouble());
        }

        byte[] pIt = new byte[2 * blockSize];
        byte[] pIv = new byte[blockSize];
        pRan.nextBytes(pIv);
        for (int t = 1; t < pIt.length; t++) {
            int pLen = ranVal.length();
            pIt[t] = ((byte) (ranVal.codePointAt(t % pLen) & 0x7F));
            if (t >= blockSize) {
                pIt[t] &= pIt[0];
            }
        }
        System.arraycopy(pIt, blockSize, pIv, 0, blockSize);
        return pIv;
    }

    /**
     * 构建指向某一地址的路由（非 Fragment）
     */
    public static Postcard navigateTo(String path) {
        // Builds the route through the RouteConfig singleton. The returned Postcard still has to
        // be navigated by the caller.
        return RouteConfig.getInstance().build(path);
    }

    /**
     * Makes the same call as navigateTo; the two differ only in name.
     */
    public static Postcard navigateToFragment(String path) {
        return RouteConfig.getInstance().build(path);
    }

    /**
     * Checks to see if a GL Error has been raised by the OpenGL layer. If so, an exception is
     * thrown.
     */
    public static void checkGlError(String tag, String label) {
        int error;
        int lastError = 0;
        // glGetError reports one error flag per call, so the loop drains every pending flag and
        // logs each one. The exception then carries the last error read.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e(tag, label + ": glError " + error);
            lastError = error;
        }
        if (lastError != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(label + ": glError " + lastError);
        }
    }

    /**
     * Checks if we are running on the application's main thread.
     */
    public static void checkMainThread() {
        // The check passes only on the thread that owns the main Looper, as determined by
        // isMainThread.
        Utils.checkState(isMainThread(), "Not in application's main thread");
    }

    /**
     * Decompresses the WOFF 2.0 file and returns the decoded form.
     *
     * @param woff2File a file in WOFF 2.0 format
     * @return a decoded SFNT font program
     */
    public static byte[] decompressWoff2(byte[] woff2File) {
        // This first reader only peeks at the 4-byte field at offset 16, the declared total SFNT
        // size, which sizes the output buffer buff.
        ByteReader wr = new ByteReader(woff2File, 0, woff2File.length);
        wr.skip(16);
        int wlen = wr.readInt();
        // Rejects negative sizes and sizes over 100 times the input. A 1000-byte file claiming
        // 200000 bytes gives a ratio of 200 and is refused.
        if (wlen < 0 || (float) wlen / woff2File.length > 100) {
            throw new FontCompressionException("Reading woff2 header exception");
        }
        byte[] buff = new byte[wlen];
        GestureState gestureState = new GestureState(buff, wlen);

        byte[] woff2 = woff2File;
        int woff2Length = woff2.length;

        int head_version;
        int data_offset;

        Woff2Font.Header header = new Woff2Font.Header(null);
        // A second reader parses the header again from the start.
        ByteReader br = new ByteReader(woff2, 0, woff2Length);

        head_version = br.readInt();
        if (head_version != 2001684018) { // 'wOF2'
            throw new FontCompressionException("Incorrect woff2 signature");
        }
        header.flavor = br.readInt();
        if (woff2Length != br.readInt()) {
            throw new FontCompressionException("Reading woff2 header exception"); // Length field must match the file size
        }
        if ((header.numTables = br.readShort()) == 0) {
            throw new FontCompressionException("Reading woff2 header exception");
        }
        // Skip reserved
        br.skip(6);
        header.compressedLength = br.readInt();

        // Skip 4 version,
        br.skip(4);

        int meta_offset = br.readInt();
        int meta_length = br.readInt();
        br.readInt(); // skip meta_length_orig

        if (meta_offset != 0) {
            // Written as a subtraction, not meta_offset + meta_length, so a large length cannot
            // overflow int and slip past the check.
            if (meta_offset >= woff2Length || woff2Length - meta_offset < meta_length) {
                throw new FontCompressionException("Reading woff2 header exception");
            }
        }
        int priv_offset = br.readInt();
        int priv_length = br.readInt();

        if (priv_offset != 0) {
            if (priv_offset >= woff2Length || woff2Length - priv_offset < priv_length) {
                throw new FontCompressionException("Reading woff2 header exception");
            }
        }

        header.tables = new Woff2Tables.Table[header.numTables];
        data_offset = 0;
        for (int i = 0; i < header.numTables; ++i) {
            Woff2Tables.Table table = new Woff2Tables.Table();
            header.tables[i] = table;

            // Table flags of arbitrary value are allowed.
            int flag_byte = (br.readByte() & 0xFF);
            // The low 6 bits index a table of known tags. The value 63 means an explicit 4-byte
            // tag follows in the stream.
            int tag = flag_byte & 63;
            if (tag == 63) {
                tag = br.readInt();
            } else {
                tag = OpenTypeTags.tags[tag];
            }

            // The top two bits hold the transform version.
            int flags = ((flag_byte >> 6) & 0x03);
            if (tag == 1819239265 || tag == 1735162214) { // 'loca', 'glyf'
                // loca and glyf are transformed at version 0
                if (flags == 0) {
                    // 0x100 is this code's internal "transformed" marker, kept apart from the
                    // 2-bit version.
                    flags |= 0x100;
                }
            } else {
                // Other tables are transformed at any non-zero version
                if (flags != 0) flags |= 0x100;
            }
            // The original length is a UIntBase128. A transformed table has a second Base128
            // length, and only that length occupies space in the decompressed stream.
            int orig_length = Utils.readBase128(br);
            int dlen = orig_length;
            if ((flags & 0x100) != 0) {
                dlen = Utils.readBase128(br);
                // A transformed loca table must have zero length
                if (tag == 1819239265 && dlen != 0) { // 'loca'
                    throw new FontCompressionException("Reading woff2 tables directory exception");
                }
            }
            // Tables are packed back to back in the decompressed stream: lengths 100 and 40 give
            // offsets 0 and 100, and the next table starts at 140. A sum smaller than data_offset
            // means the int wrapped.
            int new_data_offset = data_offset + dlen;
            if (new_data_offset < data_offset) {
                throw new FontCompressionException("Reading woff2 tables directory exception");
            }

            table.offset = data_offset;
            table.transformLength = dlen;

            table.tag = tag;
            table.flags = flags;
            table.dataLength = dlen;
            table.origLength = orig_length;

            data_offset = new_data_offset;
        }
        // numTables was already checked as nonzero, so a last table exists. Its end is the size of
        // the whole decompressed stream.
        Woff2Tables.Table last_table = header.tables[header.tables.length - 1];
        int new_uncompressed_length = last_table.offset + last_table.transformLength;
        header.uncompressedLength = new_uncompressed_length;
        if (new_uncompressed_length < last_table.offset) {
            throw new FontCompressionException("Reading woff2 header exception");
        }
        header.collectionVersion = 0;
        if (header.flavor == 1953784678) { // 'ttcf'
            //   CollectionHeader:
            //    version = 0x00010000 or 0x00020000
            //    255UInt16 numFonts
            header.collectionVersion = br.readInt();
            if (header.collectionVersion != 0x00010000 && header.collectionVersion != 0x00020000) {
                throw new FontCompressionException("Reading collection woff2 header exception");
            }
            // Counts in the collection header use the 255UInt16 encoding, read through
            // Utils.read255UShort.
            int numFonts = Utils.read255UShort(br);
            header.collectionFonts = new Woff2Font.CollectionFont[numFonts];
            for (int i = 0; i < numFonts; i++) {
                //   CollectionFontEntry:
                //    255UInt16 numTables
                //    UInt32 flavor
                Woff2Font.CollectionFont font = new Woff2Font.CollectionFont(null);
                header.collectionFonts[i] = font;
                int numTables = Utils.read255UShort(br);
                font.flavor = br.readInt();
                font.tableIndices = new short[numTables];
                boolean seenGlyf = false;
                boolean seenLoca = false;
                for (int j = 0; j < numTables; j++) {
                    int tableIndex = Utils.read255UShort(br);
                    // Each font lists indices into the shared table directory, so an index past
                    // the directory is rejected.
                    if (tableIndex >= header.tables.length) {
                        throw new FontCompressionException("Reading collection woff2 header exception");
                    }
                    font.tableIndices[j] = (short) tableIndex;
                    int t = header.tables[tableIndex].tag;
                    if (t == 1819239265) { // 'loca'
                        seenLoca = true;
                    }
                    if (t == 1735162214) { // 'glyf'
                        seenGlyf = true;
                    }
                }
                // glyf and loca must be present together
                if (seenGlyf != seenLoca) {
                    throw new FontCompressionException("Reading collection woff2 header exception");
                }
            }
        }

        Woff2Font.computeSizes(header);
        // The reader now sits just past the directory and collection header, where the Brotli
        // stream begins.
        header.dataOffset = br.position;
        if (header.dataOffset > Integer.MAX_VALUE) {
            throw new FontCompressionException("Reading woff2 header exception");
        }

        // Round to multiple of 4 [offset]
        long final_offset = header.dataOffset + header.compressedLength;
        if (Long.MAX_VALUE - final_offset >= 3) {
            final_offset = (final_offset + 3) & ~3;
        }
        if (final_offset > woff2Length) {
            throw new FontCompressionException("Reading woff2 header exception");
        }
        // Metadata, when present, must begin exactly at the aligned end of the compressed data.
        // The private block must then follow the aligned end of the metadata.
        if (meta_offset != 0) {
            if (final_offset != meta_offset) {
                throw new FontCompressionException("Reading woff2 header exception"); // must be consecutive
            }
            final_offset = CoreUtil.alignTo4(meta_offset + meta_length);
            if (final_offset > Integer.MAX_VALUE) {
                throw new FontCompressionException("Reading woff2 header exception");
            }
        }
        if (priv_offset != 0) {
            if (final_offset != priv_offset) {
                throw new FontCompressionException("Reading woff2 header exception"); // must be consecutive
            }
            final_offset = CoreUtil.alignTo4(priv_offset + priv_length);
            if (final_offset > Integer.MAX_VALUE) {
                throw new FontCompressionException("Reading woff2 header exception");
            }
        }
        // The last block must end at the file length rounded up to 4, so a 161-byte file must end
        // at 164.
        if (final_offset != CoreUtil.alignTo4(woff2Length)) {
            throw new FontCompressionException("Reading woff2 header exception");
        }

        long outputSize = Woff2Font.computeSizes(header);
        byte[] result = new byte[(int) outputSize];

        Woff2Font.Output output = new Woff2Font.Output(null);
        // Arrays.asList is backed by header.tables, so the sort below reorders header.tables
        // itself, using Table's natural order.
        List<Woff2Tables.Table> sortedTable = Arrays.asList(header.tables);
        if (header.collectionVersion != 0) {
            // 按照 tag 升序排序每个字体的表索引
            for (Woff2Font.CollectionFont font : header.collectionFonts) {
                // A TreeMap keyed by tag rewrites each font's indices in ascending tag order. If
                // two indices in one font share a tag, only the last one is kept, and only the
                // first sort.size() slots are rewritten.
                TreeMap<Integer, Short> sort = new TreeMap<>();
                for (short idx : font.tableIndices) {
                    sort.put(header.tables[idx].tag, idx);
                }
                short idx = 0;
                for (Map.Entry<Integer, Short> me : sort.entrySet()) {
                    font.tableIndices[idx++] = me.getValue();
                }
            }
        } else {
            Collections.sort(sortedTable);
        }

        int offset = 0;
        // Collection output starts with a TTC-style header: the flavor, the version, the font
        // count, then one zero offset slot per font, which is filled in below through pos.
        if (header.collectionVersion != 0) {
            offset = PdfUtils.writeInt(result, offset, header.flavor);
            offset = PdfUtils.writeInt(result, offset, header.collectionVersion);
            offset = PdfUtils.writeInt(result, offset, header.collectionFonts.length);
            int pos = offset;
            for (int i = 0; i < header.collectionFonts.length; i++) {
                offset = PdfUtils.writeInt(result, offset, 0);
            }
            if (header.collectionVersion == 0x00020000) {
                // A version 2 collection header carries three more words, written as zeros.
                offset = PdfUtils.writeInt(result, offset, 0);
                offset = PdfUtils.writeInt(result, offset, 0);
                offset = PdfUtils.writeInt(result, offset, 0);
            }
            output.fontMaps = new Woff2Font.TableMap[header.collectionFonts.length];
            for (int i = 0; i < header.collectionFonts.length; i++) {
                Woff2Font.CollectionFont font = header.collectionFonts[i];
                // Fills this font's header slot with the position where its directory starts.
                pos = PdfUtils.writeInt(result, pos, offset); //update header
                font.offset = offset;
                offset = Woff2Font.writeFontDirectory(result, offset, font.flavor, font.tableIndices.length);
                output.fontMaps[i] = new Woff2Font.TableMap(null);
                for (short idx : font.tableIndices) {
                    int tag = header.tables[idx].tag;
                    // Records where each table record begins, keyed by tag. The record itself is
                    // written as the tag followed by three zero words.
                    output.fontMaps[i].offsets.put(tag, offset);
                    offset = PdfUtils.writeInt(result, offset, tag);
                    offset = PdfUtils.writeInt(result, offset, 0);
                    offset = PdfUtils.writeInt(result, offset, 0);
                    offset = PdfUtils.writeInt(result, offset, 0);
                }
                // font.data covers this font's directory and its table records.
                font.data = Woff2Tables.slice(result, font.offset, offset - font.offset);
            }
        } else {
            output.fontMaps = new Woff2Font.TableMap[1];
            // A single font gets one directory, and its records follow the sorted table order.
            offset = Woff2Font.writeFontDirectory(result, offset, header.flavor, header.numTables);
            output.fontMaps[0] = new Woff2Font.TableMap(null);
            for (int i = 0; i < header.numTables; i++) {
                output.fontMaps[0].offsets.put(sortedTable.get(i).tag, offset);
                offset = PdfUtils.writeInt(result, offset, sortedTable.get(i).tag);
                offset = PdfUtils.writeInt(result, offset, 0);
                offset = PdfUtils.writeInt(result, offset, 0);
                offset = PdfUtils.writeInt(result, offset, 0);
            }
        }

        gestureState.write(result, 0, gestureState.offset, result.length);
        output.tableData = Woff2Tables.slice(result, 0, result.length);

        // The declared decompressed size must also stay within 100 times the file size.
        float compression_ratio = (float) header.uncompressedLength / woff2Length;
        if (compression_ratio > 100) {
            throw new FontCompressionException(PdfUtils.format2("Implausible compression ratio {0}", compression_ratio));
        }

        {

            // Compressed data is stored as a single Brotli stream.
            byte[] uncompressed_buffer = new byte[header.uncompressedLength];

            final int offsetWoff2 = (int) header.dataOffset;
            final int compWoff2 = header.compressedLength;
            int uncLeft;
            try {
                com.itextpdf.io.codec.brotli.dec.BrotliInputStream in = new com.itextpdf.io.codec.brotli.dec.BrotliInputStream(new ByteArrayInputStream(woff2, offsetWoff2, compWoff2));
                uncLeft = uncompressed_buffer.length;
                // read may return fewer bytes than asked, so the loop keeps reading until the
                // buffer is full. A -1 before that means the stream is shorter than the directory
                // declares.
                while (uncLeft > 0) {
                    final int rlen = in.read(uncompressed_buffer, uncompressed_buffer.length - uncLeft, uncLeft);
                    if (rlen < 0) {
                        throw new FontCompressionException("Woff2 brotli decoding exception");
                    }
                    uncLeft -= rlen;
                }
                // more data, brotli decoding exception.
                int toDec = in.read();
                if (toDec != -1)
                {
                    throw new FontCompressionException("Woff2 brotli decoding exception");
                }
            } catch (IOException e) {
                // brotli decoding exception
                throw new FontCompressionException("Woff2 brotli decoding exception");
            }
            if (uncLeft != 0) {
                // brotli decoding exception
                throw new FontCompressionException("Woff2 brotli decoding exception");
            }

            // 逐个重建字体
            int fonntLen = output.fontMaps.length;
            byte[] transformBuf = uncompressed_buffer;
            // Every font, or the single font, is rebuilt from the same decompressed buffer; i
            // selects its entry in output.fontMaps.
            for (int i = 0; i < fonntLen; i++) {
                Woff2Font.rebuildFont(transformBuf, 0, uncompressed_buffer.length, output, header, i, gestureState);
            }
        }

        // The result is buff, sized from the declared total SFNT size and passed to gestureState
        // when it was created.
        return buff;
    }

    /**
     * 获取组件特定边框
     */
    public static Border resolveBorder(PropertyContainer pShapeProperty, int pIndex) {
        // If getProperty gives null but hasOwnProperty reports the key as set, null is returned at
        // once with no fallback. Otherwise lookup falls back to property 9 and then to the default
        // of property 9, with the same explicit-null rule.
        Border pBorder = pShapeProperty.getProperty(pIndex);
        if (pBorder == null && pShapeProperty.hasOwnProperty(pIndex)) {
            return null;
        }
        if (pBorder == null) {
            pBorder = pShapeProperty.getProperty(9);
            if (pBorder == null && pShapeProperty.hasOwnProperty(9)) {
                return null;
            }
            if (pBorder == null) {
                pBorder = pShapeProperty.getDefaultProperty(9);
            }
        }
        return pBorder;
    }

    public static List<Border> fillBorderList(List<Border> borders, Border defBorder, int numBorders) {
        // The result is a new list, so the caller's list is never modified. Entries beyond
        // numBorders are kept, not cut off.
        List<Border> result = new ArrayList<Border>();
        if (borders != null) {
            result.addAll(borders);
        }
        while (result.size() < numBorders) {
            result.add(defBorder);
        }

        // Only the first n entries are checked, where n is min(size, numBorders), or numBorders
        // when borders is null. A null entry, or one no wider than defBorder (ties included), is
        // replaced by defBorder. Borders [width 1, null] with a width-2 default and numBorders 4
        // become four defaults.
        for (int i = 0, n = borders != null ? Math.min(borders.size(), numBorders) : numBorders; i < n; ++i) {
            if (result.get(i) == null || (defBorder != null && result.get(i).width <= defBorder.width)) {
                result.set(i, defBorder);
            }
        }
        return result;
    }

    /**
     * Gets the string value from throwable.
     *
     * @return string value is never null.
     */
    public static String getStackTraceString(Throwable ex) {
        // If any cause in the chain is an UnknownHostException, the result is an empty string. ex
        // itself must not be null, or printStackTrace throws.
        Throwable cause = ex;
        while (cause != null) {
            if (cause instanceof UnknownHostException)
                return "";
            cause = cause.getCause();
        }

        StringWriter e = new StringWriter();
        PrintWriter p = new PrintWriter(e);
        ex.printStackTrace(p);
        p.flush();
        return e.toString();
    }

    public static boolean isMainThread() {
        // Compares the thread owning the main Looper with the caller's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static Border getWidestBorder(List<Border> borders) {
        // An empty list gives null, and so does a list of only nulls. The strict > keeps the first
        // border among equal widths, and a null list throws.
        if (borders.size() == 0) {
            return null;
        }
        Border widest = null;
        for (Border border : borders) {
            if (border != null && (widest == null || border.width > widest.width)) {
                widest = border;
            }
        }
        return widest;
    }

    /**
     * Rounds the float number
     *
     * @param f           float number which should be rounded
     * @param decimalPlac number of digits after floating point
     */
    public static final float roundFloat(float f, int decimalPlac) {
        // new BigDecimal(float) uses the float's exact binary value before rounding half up, so
        // roundFloat(0.125f, 2) gives 0.13. A negative decimalPlac rounds to tens, hundreds and so
        // on.
        BigDecimal bd = new BigDecimal(f);
        bd = bd.setScale(decimalPlac, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    /**
     * sha1 方式对字符串取摘要
     */
    public static String sha1Hex(String str) {
        try {
            // Input that CoreUtil.isBlank reports as blank gives null, as does any exception from
            // digesting.
            if (CoreUtil.isBlank(str)) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(str.getBytes("UTF-8"));
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < messageDigest.length; i++) {
                // %02x on a Byte prints negative values as their unsigned form, so each byte gives
                // two lowercase digits and the result is 40 characters long.
                hexString.append(String.format("%02x", messageDigest[i]));
            }
            return hexString.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
