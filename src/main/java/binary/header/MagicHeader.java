/*
 * Checks whether a byte array equals a fixed eight-byte magic sequence, and reads little-endian
 * 16-bit values from a DataInput.
 */
package binary.header;

import java.io.DataInput;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MagicHeader {
    // 文件头魔数
    public static final byte[] magic = {108, 116, 108, 111, 118, 101, 122, 104};

    /**
     * A length other than eight returns false before any byte is compared, so a shorter array
     * never causes an index error.
     */
    public static boolean matchesMagic(byte[] bytes) {
        if (bytes.length != magic.length) {
            return false;
        }
        for (int i = 0; i < magic.length; i++) {
            if (bytes[i] != magic[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads exactly two bytes, throwing EOFException if the input ends early; bytes 0x34 then 0x12
     * give 0x1234.
     */
    public static short readShortLE(DataInput dis) throws IOException {
        final byte[] buffer = new byte[2];
        dis.readFully(buffer);
        return ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }
}
