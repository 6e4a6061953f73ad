/*
 * Holds one location fix (coordinates, time, radius and three type codes) and converts it to and
 * from a JSON object with the keys lat, lon, time, radius, locationType, reType and reSubType.
 * toJson and fromJson use the same keys, so a string from toJson, parsed back into a JSONObject,
 * restores every field. equals and hashCode both cover all seven fields.
 */
package app.crashreport;

import com.loc.o0000oo_2;

import java.util.Objects;

import org.json.JSONObject;

public final class LocationData {
    public int locationType;
    public double latitude;
    public double longitude;
    public long time;
    public int reType;
    public int reSubType;
    public int radius;

    /**
     * Every field starts at zero except reType, which starts at 63; fromJson keeps these values
     * for any key missing from its input.
     */
    public LocationData() {
        this.locationType = 0;
        this.latitude = 0.0d;
        this.longitude = 0.0d;
        this.time = 0L;
        this.radius = 0;
        this.reType = 63;
        this.reSubType = 0;
    }

    /**
     * Returns an empty string rather than null if building the object throws, for example when
     * JSONObject rejects a NaN or infinite coordinate, so callers must treat "" as no data.
     */
    public final String toJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("time", this.time);
            json.put("lon", this.longitude);
            json.put("lat", this.latitude);
            json.put("radius", this.radius);
            json.put("locationType", this.locationType);
            json.put("reType", this.reType);
            json.put("reSubType", this.reSubType);
        } catch (Throwable e) {
            json = null;
        }
        return json == null ? "" : json.toString();
    }

    /**
     * Each opt call falls back to the field's current value, so absent or non-numeric keys leave
     * that field unchanged; {"lat":1.5} changes only latitude. A null argument throws on the first
     * call, and the throwable goes to o0000oo_2.OooO0oO; fields assigned before a failure keep
     * their new values.
     */
    public final void fromJson(JSONObject json) {
        try {
            this.latitude = json.optDouble("lat", this.latitude);
            this.longitude = json.optDouble("lon", this.longitude);
            this.locationType = json.optInt("locationType", this.locationType);
            this.reType = json.optInt("reType", this.reType);
            this.reSubType = json.optInt("reSubType", this.reSubType);
            this.radius = json.optInt("radius", this.radius);
            this.time = json.optLong("time", this.time);
        } catch (Throwable e) {
            o0000oo_2.OooO0oO(e, "CoreUtil", "transformLocation");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LocationData locationData = (LocationData) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which matches how the boxed doubles hash in hashCode.
        return this.locationType == locationData.locationType && Double.compare(locationData.latitude, this.latitude) == 0 && Double.compare(locationData.longitude, this.longitude) == 0 && this.time == locationData.time && this.radius == locationData.radius && this.reType == locationData.reType && this.reSubType == locationData.reSubType;
    }

    @Override
    public final int hashCode() {
        // The constant 0 adds the same term for every instance, so it never separates objects that
        // equals treats as equal.
        return Objects.hash(this.locationType, this.latitude, this.longitude, this.time, this.radius, 0, this.reType, this.reSubType);
    }
}
