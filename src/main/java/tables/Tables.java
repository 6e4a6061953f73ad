/*
 * Holds two shared 1024-element arrays, one of bytes and one of ints.
 */
package tables;

public final class Tables {
    public final static byte[] buffer = new byte[1024];
    public final static int[] table = new int[1024];
}
