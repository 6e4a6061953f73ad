/*
 * Converts byte arrays to and from standard Base64 text with '=' padding. A static block fills
 * both lookup tables once. encode maps each three input bytes to four characters through
 * encodeTable. decode strips whitespace, validates characters through decodeTable and packs every
 * four characters back into three bytes. Null or invalid input gives null rather than an
 * exception.
 */
package app.crypto;

public final class Base642 {
    /**
     * Holds each ASCII character's 6-bit value, or -1 for anything outside the alphabet, including
     * '=' and whitespace.
     */
    public static final byte decodeTable[] = new byte[128];
    public static final char[] encodeTable = new char[64];

    static {
        for (int i = 0; i < 128; i++)
            decodeTable[i] = -1;
        for (int i = 'Z'; i >= 'A'; i--)
            decodeTable[i] = (byte)(i-'A');
        for (int i = 'z'; i >= 'a'; i--)
            decodeTable[i] = (byte)(i-'a' + 26);
        for (int i = '9'; i >= '0'; i--)
            decodeTable[i] = (byte)(i-'0' + 52);
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
        
        for (int i = 0; i <= 25; i++)
            encodeTable[i] = (char)('A'+i);
            
        for (int i = 0, j = 26; i + j <= 51; i++) 
            encodeTable[i+j] = (char)('a'+i);
       
        for (int i = 0, j = 52; i + j <= 61; i++)
            encodeTable[i+j] = (char)('0'+i);
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }
    
    public static String encode(byte[] bin) {
        if (bin == null) { return null; }
        
        // n full 24-bit groups give four characters each, and a leftover of 8 or 16 bits adds one
        // padded group; for 4 input bytes, full is 32, n is 1 and r is 8, so c holds 8 characters.
        int full = 8 * bin.length;
        if (full == 0) { return ""; }
        
        int r = full % 24;
        int n = full / 24;
        char[] c = new char[(r == 0) ? n * 4 : (n + 1) * 4];
        int j = 0;
        int k = 0;
        
        for (int i = 0; i < n; i++) {
            byte b0 = bin[k++];
            byte b1 = bin[k++];
            byte b2 = bin[k++];
            
            byte b3 = (byte) (b1 & 0x0f);
            byte b4 = (byte) (b0 & 0x03);
            
            // Shifting a negative byte sign-extends it, so the XOR clears the extra high bits; for
            // 0xFF, b0 >> 2 is -1 and the XOR leaves 63. l5 and l6 keep four and two low bits the
            // same way.
            byte l4 = (byte) ((b0 & 0x80) == 0 ? (b0 >> 2) : ((b0 >> 2) ^ 0xc0));
            byte l5 = (byte) ((b1 & 0x80) == 0 ? (b1 >> 4) : ((b1 >> 4) ^ 0xf0));
            byte l6 = (byte) ((b2 & 0x80) == 0 ? (b2 >> 6) : ((b2 >> 6) ^ 0xfc));
            // "Man" (77, 97, 110) gives indices 19, 1 << 4 | 6 = 22, 1 << 2 | 1 = 5 and 110 & 0x3f
            // = 46, which is "TWFu".
            c[j++] = encodeTable[l4];
            c[j++] = encodeTable[b4 << 4 | l5];
            c[j++] = encodeTable[b3 << 2 | l6];
            c[j++] = encodeTable[b2 & 0x3f];
        }
        
        // One leftover byte gives two characters and two '='; its low two bits become the top of
        // the second character's value.
        if (r == 8) {
            byte b = bin[k];
            byte b1 = (byte)(b & 3);
            byte b2 = (byte)((b & 0x80) != 0 ? (b >> 2) ^ 0xc0 : b >> 2);
            c[j++] = encodeTable[b2];
            c[j++] = encodeTable[b1 << 4];
            c[j++] = '=';
            c[j++] = '=';
        } else if (r == 16) {
            byte byte0 = bin[k];
            byte byte1 = bin[k + 1];
            byte b2 = (byte)(byte1 & 0xf);
            byte b3 = (byte)(byte0 & 3);
            byte b4 = (byte)((byte0 & 0x80) != 0 ? (byte0 >> 2) ^ 0xc0 : byte0 >> 2);
            byte b5 = (byte)((byte1 & 0x80) != 0 ? (byte1 >> 4) ^ 0xf0 : byte1 >> 4);
            c[j++] = encodeTable[b4];
            c[j++] = encodeTable[b5 | b3 << 4];
            c[j++] = encodeTable[b2 << 2];
            c[j++] = '=';
        }

        return new String(c);
    }
    
    public static boolean isBase64Char(char c) {
        // The range check must come first, since decodeTable has only 128 entries and a larger
        // char would index past it.
        return c < 128 && decodeTable[c] != -1;
    }
    
    public static boolean isPadding(char c) {
        return c == '=';
    }
    
    public static byte[] decode(String value) {
        if (value == null) { return null; }
        
        // toCharArray gives a fresh array, so spaces, tabs, CR and LF are dropped in place by
        // compacting the kept characters to the front; j counts them.
        char bb[] = value.toCharArray();
        int j = 0;
        
        if (bb != null) {
            int i = 0;
            for (int length = bb.length; i < length; i++) {
                boolean flag = bb[i] == ' ' || bb[i] == '\r' || bb[i] == '\n' || bb[i] == '\t';
                if (!flag) {
                    bb[j] = bb[i];
                    j++;
                }
            }
        }
        
        // Only whole 4-character groups are accepted; text made only of whitespace decodes to an
        // empty array.
        if (j % 4 != 0) { return null; }
        
        int a = j / 4;
        if (a == 0) { return new byte[0]; }
        
        int n = a * 3;
        byte d[] = new byte[n];
        int k = 0;
        int t;
        
        // Every group but the last must be four alphabet characters, so '=' anywhere earlier makes
        // the result null.
        for (t = 0; t < a - 1; t++) {
            if (!isBase64Char(bb[k]) || !isBase64Char(bb[k + 1]) || !isBase64Char(bb[k + 2]) || !isBase64Char(bb[k + 3])) {
                return null;
            }
            
            byte b0 = decodeTable[bb[k++]];
            byte b1 = decodeTable[bb[k++]];
            byte b2 = decodeTable[bb[k++]];
            byte b3 = decodeTable[bb[k++]];
            
            byte l0 = (byte) (b0 << 2 | b1 >> 4);
            byte l2 = (byte) (b1 & 0xf);
            byte l3 = (byte) (b2 >> 2 & 0xf | l2 << 4);
            byte l4 = (byte) (b3 | b2 << 6);
            
            d[t * 3] = l0;
            d[t * 3 + 1] = l3;
            d[t * 3 + 2] = l4;
        }
        
        // The last group is handled apart because it may end "xx==" for one byte or "xxx=" for
        // two; any other placement of '=' gives null.
        if (!isBase64Char(bb[k]) ||  !isBase64Char(bb[k + 1])) { return null; }

        byte b0 = decodeTable[bb[k++]];
        byte b1 = decodeTable[bb[k++]];

        if (!isBase64Char(bb[k]) || !isBase64Char(bb[k +1])) {
            if (isPadding(bb[k]) && isPadding(bb[k + 1])) {
                // Unused low bits must be zero, so each byte sequence has one accepted form:
                // "TQ==" gives 19 << 2 | 16 >> 4 = 77, while "TR==" is refused.
                if ((b1 & 0xf) != 0) { return null; }
                byte te[] = new byte[t * 3 + 1];
                System.arraycopy(d, 0, te, 0, t * 3);
                te[t * 3] = (byte) (b0 << 2 | b1 >> 4);

                return te;
            }

            if (isBase64Char(bb[k]) && isPadding(bb[k + 1])) {
                byte b2 = decodeTable[bb[k++]];
                // "TWE=" passes here with b2 = 4 and decodes to 77 and 6 << 4 | 1 = 97.
                if ((b2 & 3) != 0) { return null; }

                byte th[] = new byte[t * 3 + 2];
                System.arraycopy(d, 0, th, 0, t * 3);
                th[t * 3] = (byte) (b0 << 2 | b1 >> 4);
                th[t * 3 + 1] = (byte) ((b1 & 0xf) << 4 | b2 >> 2 & 0xf);

                return th;
            }

            return null;
        }

        byte b2 = decodeTable[bb[k++]];
        byte b3 = decodeTable[bb[k++]];

        d[t * 3] = (byte) (b0 << 2 | b1 >> 4);
        d[t * 3 + 1] = (byte) ((b1 & 0xf) << 4 | b2 >> 2 & 0xf);
        d[t * 3 + 2] = (byte) (b3 | b2 << 6);

        return d;
    }
}
