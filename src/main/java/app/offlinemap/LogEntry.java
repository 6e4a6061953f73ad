/*
 * A log record holding code, tag, body and the wall-clock millis at construction. of() builds one
 * with code 1, and getBody returns the body as stored.
 */
package app.offlinemap;

import org.json.JSONObject;

/**
 * 日志内容实体。
 */
public final class LogEntry {

    public int code;
    public String body;
    public String tag;
    public long createdAt;

    public LogEntry(int code, String tag, String body) {
        this.body = body;
        this.code = code;
        this.tag = tag;
        this.createdAt = System.currentTimeMillis();
    }

    public static LogEntry of(String tag, String body) {
        return new LogEntry(1, tag, body);
    }

    public final String getBody() {
        JSONObject unused = new JSONObject();
        return body;
    }
}
