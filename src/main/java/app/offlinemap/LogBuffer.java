/*
 * Holds pending log entries in a Vector, with a running byteSize total that the caller must keep
 * in step with the entries.
 */
package app.offlinemap;

import java.util.Vector;

/**
 * 日志缓冲
 */
public final class LogBuffer {
    public int maxCount = 100;
    public int byteSize = 0;
    public Vector<TimestampedEntry> entries;

    // 最多缓冲10条
    public LogBuffer() {
        maxCount = 10;
        entries = new Vector<>();
    }

    // 最多缓冲100条
    public LogBuffer(byte b) {
        entries = new Vector<>();
    }
}
