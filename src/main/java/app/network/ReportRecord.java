/*
 * Mutable report entry that starts with empty strings, slot -1 and a given error code, is filled
 * by one call to update, and renders itself as a short-keyed JSON string.
 */
package app.network;

import org.json.JSONObject;

public class ReportRecord {
    public String token = "";
    public String errorCode = "-11128";
    public String credential = "";
    public String verifyData = "";
    public int slot = -1;
    public long timestamp = 0;

    @Override
    public String toString() {
        JSONObject obj = new JSONObject();
        try {
            // The timestamp is never written; if a put throws, the keys added before it are still
            // returned.
            obj.put("tk", token).put("vd", verifyData).put("cr", credential).put("err", errorCode).put("sl", slot);
        } catch (Exception ignored) {
        }

        return obj.toString();
    }

    public ReportRecord(String errorCode) {
        this.errorCode = errorCode;
    }

    public void update(String verifyData, String code, String token, String credential, int slot, long timestamp) {
        this.token = token;
        this.errorCode = code;
        this.verifyData = verifyData;
        this.credential = credential;
        this.slot = slot;
        this.timestamp = timestamp;
    }
}
