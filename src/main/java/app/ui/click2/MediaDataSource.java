/*
 * The object holds either an ordered set of playback sources with a selected position, or the
 * state of a streaming cipher, and its fields change meaning between the two forms. The string and
 * map constructors fill a LinkedHashMap: getUrlAt returns the key at a position and
 * getCurrentSource returns the value there, both counted in insertion order. The byte-array
 * constructor keeps a copy of the key, and update creates an oo000o_2 once 16 bytes have arrived.
 * Each form's methods cast fields to that form's types, so calling the other form's methods throws
 * ClassCastException.
 */
package app.ui.click2;

import androidx.appcompat.app.oo000o_2;

import java.util.HashMap;
import java.util.LinkedHashMap;

import cipher.DataCipher;

/**
 * Serves two roles: a map of playback sources with a current index, or, when built from key
 * bytes, a processor that first fills a 16-byte buffer and then passes data to a cipher built
 * from the key and that buffer.
 */
public class MediaDataSource implements DataCipher {
    /**
     * In the map form this is the LinkedHashMap of sources. In the cipher form it is null until
     * the buffer fills, then it holds the oo000o_2 instance.
     */
    public Object urlMapOrCipher;
    /**
     * Holds the cache directory string in the map form and the copied key bytes in the cipher
     * form.
     */
    public Object cacheDirOrKey;
    /**
     * Holds an empty HashMap in the map form, which this class never fills, and the 16-byte buffer
     * in the cipher form.
     */
    public Object headersOrIv;
    /**
     * Becomes true once the cipher exists, and from then on update forwards straight to it.
     */
    public boolean cipherReady;
    /**
     * In the map form this is the selected position, starting at 0. In the cipher form it counts
     * the buffer bytes filled so far.
     */
    public int indexOrFilled;

    public MediaDataSource(String url, String cacheDir) {
        this.urlMapOrCipher = new LinkedHashMap<>();
        this.cacheDirOrKey = "";
        this.headersOrIv = new HashMap<>();
        this.cipherReady = false;
        ((LinkedHashMap<Object, String>) this.urlMapOrCipher).put("URL_KEY_DEFAULT", url);
        this.cacheDirOrKey = cacheDir;
        this.indexOrFilled = 0;
    }

    public MediaDataSource(LinkedHashMap<Object, String> dataSourceMap, String cacheDir) {
        this.urlMapOrCipher = new LinkedHashMap<>();
        this.cacheDirOrKey = "";
        this.headersOrIv = new HashMap<>();
        this.cipherReady = false;
        ((LinkedHashMap<Object, String>) this.urlMapOrCipher).clear();
        ((LinkedHashMap<Object, String>) this.urlMapOrCipher).putAll(dataSourceMap);
        this.cacheDirOrKey = cacheDir;
        this.indexOrFilled = 0;
    }

    /**
     * The buffer and counter start zeroed and cipherReady starts false. offset and length must lie
     * inside key, or arraycopy throws.
     */
    public MediaDataSource(byte[] key, int offset, int length) {
        this.headersOrIv = new byte[16];
        this.cacheDirOrKey = new byte[length];
        System.arraycopy(key, offset, (byte[]) this.cacheDirOrKey, 0, length);
    }

    /**
     * The copy gets a fresh map with the same entries in the same order, but its index goes back
     * to 0 and it gets a new empty HashMap.
     */
    public MediaDataSource copy() {
        LinkedHashMap<Object, String> copyMap = new LinkedHashMap<>();
        copyMap.putAll((LinkedHashMap<Object, String>) this.urlMapOrCipher);
        return new MediaDataSource(copyMap, (String) this.cacheDirOrKey);
    }

    public Object currentUrl() {
        return getUrlAt(this.indexOrFilled);
    }

    @Override
    public byte[] getData() {
        oo000o_2 cipher = (oo000o_2) this.urlMapOrCipher;
        // Before update has received 16 bytes the field is still null, so this returns null. After
        // that it returns whatever OooOO0O gives.
        if (cipher != null) {
            return cipher.OooOO0O();
        }
        return null;
    }

    public Object getCurrentSource() {
        int index = this.indexOrFilled;
        int i = 0;
        // Walks the keys in order. A negative index or one past the end returns null.
        for (Object key : ((LinkedHashMap<Object, String>) this.urlMapOrCipher).keySet()) {
            if (i == index) {
                return ((LinkedHashMap<Object, String>) this.urlMapOrCipher).get(key);
            }
            i++;
        }

        return null;
    }

    public String getUrlAt(int index) {
        int i = 0;
        for (Object key : ((LinkedHashMap<Object, String>) this.urlMapOrCipher).keySet()) {
            if (i == index) {
                return key.toString();
            }
            i++;
        }

        return null;
    }

    @Override
    public byte[] update(byte[] data, int offset, int length) {
        if (this.cipherReady) {
            return ((oo000o_2) this.urlMapOrCipher).update(data, offset, length);
        }
        // Fill the 16-byte buffer first; once full, create the cipher and feed it the rest
        int min = Math.min(((byte[]) this.headersOrIv).length - this.indexOrFilled, length);
        System.arraycopy(data, offset, (byte[]) this.headersOrIv, this.indexOrFilled, min);
        // Example: a first call with 10 bytes copies all 10 and returns null. A second call with
        // 20 bytes copies 6 to reach 16, builds the cipher, and returns its output for the
        // remaining 14 bytes.
        int next = offset + min;
        int remaining = length - min;
        this.indexOrFilled += min;
        byte[] iv = (byte[]) this.headersOrIv;
        if (this.indexOrFilled == iv.length) {
            oo000o_2 cipher = new oo000o_2(false, (byte[]) this.cacheDirOrKey, iv, 12);
            this.urlMapOrCipher = cipher;
            this.cipherReady = true;
            // When the buffer fills exactly with no bytes left over, null is returned even though
            // the cipher now exists.
            if (remaining > 0) {
                return cipher.update(data, next, remaining);
            }
        }
        return null;
    }
}
