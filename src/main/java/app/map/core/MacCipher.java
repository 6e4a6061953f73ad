/*
 * One class serving two unrelated uses through the same three fields. The String constructor looks
 * up a javax.crypto Mac for the named algorithm and records its output length; setKey must then
 * run before that Mac can compute anything. For the other use, allocate sizes an int buffer and an
 * offset table, which fillRows then fills row by row through RowFiller.
 */
package app.map.core;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import tables.ComponentOwner;
import tables.RowFiller;

// When set up through allocate(), the fields hold the row count, the row buffer and the row offsets instead.
public class MacCipher {
    public Object keyAlgorithm;
    public int macLength;
    public Object mac;

    /**
     * An unknown algorithm name surfaces as an unchecked RuntimeException that wraps
     * NoSuchAlgorithmException.
     */
    public MacCipher(String algorithm) {
        this.keyAlgorithm = algorithm;
        try {
            Mac mac = Mac.getInstance(algorithm);
            this.mac = mac;
            this.macLength = mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public void setKey(byte[] key) {
        try {
            ((Mac) this.mac).init(new SecretKeySpec(key, (String) this.keyAlgorithm));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    public MacCipher(int mode) {
        if (mode != 1 && mode != 2) {
            this.macLength = 2;
        }
    }

    /**
     * Requires allocate to have run first, since both fields are cast to int arrays. With 3 rows,
     * the stored offsets are 0, 1080 and 2160.
     */
    public static void fillRows(MacCipher macCipher, ComponentOwner componentOwner) {
        int offset = 0;
        for (int row = 0; row < ((int[]) macCipher.keyAlgorithm).length; row++) {
            ((int[]) macCipher.keyAlgorithm)[row] = offset;
            RowFiller.fill(macCipher.macLength, (int[]) macCipher.mac, offset, componentOwner);
            offset += 1080;
        }
    }

    public static void allocate(MacCipher macCipher, int size, int rows) {
        macCipher.macLength = size;
        macCipher.mac = new int[rows * 1080];
        macCipher.keyAlgorithm = new int[rows];
    }
}
