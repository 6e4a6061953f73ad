package app.crashreport;

/** Pairs an integer code with a block of bytes. */
public final class CodedData {
    public int code;
    public byte[] data;

    /**
     * Keeps the given array reference without copying it.
     */
    public CodedData(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }
}
