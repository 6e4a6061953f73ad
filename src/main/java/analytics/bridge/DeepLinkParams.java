/*
 * Carries deep-link attribution values (utm fields, tr_ parameters, deep-link value, token and
 * re-engagement settings) as public fields and converts them to and from JSON with snake_case
 * keys. toJson and fromJson use one key per field, so the same names are written and read back;
 * unlike ClickTrackParams, the token is read only from "token".
 */
package analytics.bridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class DeepLinkParams extends TaskExecutor {

    @Nullable
    public String name;

    @Nullable
    public String utmCampaign;

    @Nullable
    public String utmSource;

    @Nullable
    public String utmMedium;

    @Nullable
    public String utmContent;

    @Nullable
    public String utmTerm;

    @Nullable
    public String trShareUser;

    @Nullable
    public String trAdmaster;

    @Nullable
    public String trParam1;

    @Nullable
    public String trParam2;

    @Nullable
    public String trParam3;

    @Nullable
    public String trParam4;

    @Nullable
    public String trDp;

    @Nullable
    public String deeplinkValue;

    @Nullable
    public String token;

    /**
     * These primitives have no unset state: toJson always writes them, and fromJson sets them to
     * false, 0 or 0L when their keys are missing.
     */
    public boolean isRetargeting;
    public int reengagementWindow;
    public long reengagementTime;

    @Override
    @NotNull
    public JSONObject toJson() {
        // The catch passes on JSONException, which put declares, without toJson having to declare
        // it.
        try {
            JSONObject obj = new JSONObject();

            // A null string field is dropped from the output, since org.json removes a key when
            // put is given null.
            obj.put("name", this.name);
            obj.put("utm_campaign", this.utmCampaign);
            obj.put("utm_source", this.utmSource);
            obj.put("utm_medium", this.utmMedium);
            obj.put("utm_content", this.utmContent);
            obj.put("utm_term", this.utmTerm);
            obj.put("tr_shareuser", this.trShareUser);
            obj.put("tr_admaster", this.trAdmaster);
            obj.put("tr_param1", this.trParam1);
            obj.put("tr_param2", this.trParam2);
            obj.put("tr_param3", this.trParam3);
            obj.put("tr_param4", this.trParam4);
            obj.put("tr_dp", this.trDp);
            obj.put("is_retargeting", this.isRetargeting);
            obj.put("reengagement_window", this.reengagementWindow);
            obj.put("reengagement_time", this.reengagementTime);
            obj.put("deeplink_value", this.deeplinkValue);
            obj.put("token", this.token);
            return obj;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void fromJson(@Nullable JSONObject json) {
        if (json != null) {
            this.name = json.optString("name", null);
            this.utmCampaign = json.optString("utm_campaign", null);
            this.utmSource = json.optString("utm_source", null);
            this.utmMedium = json.optString("utm_medium", null);
            this.utmContent = json.optString("utm_content", null);
            this.utmTerm = json.optString("utm_term", null);
            this.trShareUser = json.optString("tr_shareuser", null);
            this.trAdmaster = json.optString("tr_admaster", null);
            this.trParam1 = json.optString("tr_param1", null);
            this.trParam2 = json.optString("tr_param2", null);
            this.trParam3 = json.optString("tr_param3", null);
            this.trParam4 = json.optString("tr_param4", null);
            // optBoolean gives true only for a boolean true or the string "true" in any case;
            // anything else, including a missing key, gives false.
            this.isRetargeting = json.optBoolean("is_retargeting");
            this.reengagementWindow = json.optInt("reengagement_window");
            this.reengagementTime = json.optLong("reengagement_time");
            this.trDp = json.optString("tr_dp", null);
            this.deeplinkValue = json.optString("deeplink_value", null);
            this.token = json.optString("token", null);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the caught throwable leaves unchanged and the method
        // never returns normally.
        throw (T) thrown;
    }
}
