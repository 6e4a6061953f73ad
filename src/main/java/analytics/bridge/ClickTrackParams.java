/*
 * Holds the parameters of a click-tracking record as public nullable fields and converts them to
 * and from a JSON object with snake_case keys. toJson and fromJson use the same key for each
 * field, with one exception: the token is written as "token" but read from "token" or, failing
 * that, "tr_token". Both methods override TaskExecutor, so instances can be handled through that
 * base type.
 */
package analytics.bridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ClickTrackParams extends TaskExecutor {

    @Nullable
    public String aid;

    @Nullable
    public String androidId;

    @Nullable
    public String bdDid;

    /**
     * Boxed so it can stay null before any fromJson call; toJson then leaves click_time out.
     * fromJson always sets it, to 0 when the key is absent.
     */
    @Nullable
    public Integer clickTime;

    @Nullable
    public String deviceModel;

    @Nullable
    public String google_aid;

    @Nullable
    public String imei;

    @Nullable
    public String oaid;

    @Nullable
    public String os;

    @Nullable
    public String osVersion;

    @Nullable
    public String ssid;

    @Nullable
    public String tr_admaster;

    @Nullable
    public String tr_param1;

    @Nullable
    public String tr_param2;

    @Nullable
    public String tr_param3;

    @Nullable
    public String tr_param4;

    @Nullable
    public String tr_shareuser;

    @Nullable
    public String tr_token;

    @Nullable
    public String tr_web_ssid;

    @Nullable
    public String ab_version;

    @Nullable
    public String userUniqueId;


    @Override
    @NotNull
    public JSONObject toJson() {

        // JSONObject.put declares the checked JSONException; the catch passes it on through
        // sneakyThrow so toJson needs no throws clause.
        try {
            JSONObject obj = new JSONObject();

            // With the platform org.json, putting a null value removes the key, so each unset
            // field is absent from the output rather than written as null.
            obj.put("token", tr_token);
            obj.put("aid", aid);
            obj.put("os", os);
            obj.put("bd_did", bdDid);
            obj.put("ssid", ssid);
            obj.put("user_unique_id", userUniqueId);
            obj.put("androidid", androidId);
            obj.put("imei", imei);
            obj.put("oaid", oaid);
            obj.put("os_version", osVersion);
            obj.put("device_model", deviceModel);
            obj.put("google_aid", google_aid);
            obj.put("click_time", clickTime);

            obj.put("tr_shareuser", tr_shareuser);
            obj.put("tr_admaster", tr_admaster);
            obj.put("tr_param1", tr_param1);
            obj.put("tr_param2", tr_param2);
            obj.put("tr_param3", tr_param3);
            obj.put("tr_param4", tr_param4);
            obj.put("ab_version", ab_version);

            obj.put("tr_web_ssid", tr_web_ssid);

            return obj;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void fromJson(@Nullable JSONObject json) {
        if (json != null) {
            // Prefers "token", falls back to "tr_token" only when "token" is missing, and gives
            // null when both are missing.
            this.tr_token = json.optString("token", json.optString("tr_token", null));
            this.aid = json.optString("aid", null);
            this.os = json.optString("os", null);
            this.bdDid = json.optString("bd_did", null);
            this.ssid = json.optString("ssid", null);
            this.userUniqueId = json.optString("user_unique_id", null);
            this.androidId = json.optString("androidid", null);
            this.imei = json.optString("imei", null);
            this.oaid = json.optString("oaid", null);
            this.osVersion = json.optString("os_version", null);
            this.deviceModel = json.optString("device_model", null);
            this.google_aid = json.optString("google_aid", null);
            // optInt yields 0 for a missing or non-numeric value, so clickTime is never null after
            // this call.
            this.clickTime = json.optInt("click_time");

            this.tr_shareuser = json.optString("tr_shareuser", null);
            this.tr_admaster = json.optString("tr_admaster", null);
            this.tr_param1 = json.optString("tr_param1", null);
            this.tr_param2 = json.optString("tr_param2", null);
            this.tr_param3 = json.optString("tr_param3", null);
            this.tr_param4 = json.optString("tr_param4", null);
            this.ab_version = json.optString("ab_version", null);

            this.tr_web_ssid = json.optString("tr_web_ssid", null);


        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the caught throwable propagates unchanged; the
        // method never returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
