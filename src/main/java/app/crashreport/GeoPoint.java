/*
 * Holds a timestamped position with altitude, accuracy, bearing and speed, and measures a flat
 * approximate distance to another point.
 */
package app.crashreport;

public class GeoPoint {
    public long time = 0;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double altitude = 0.0;
    public float accuracy = 0.0f;
    public float bearing = 0.0f;
    public float speed = 0.0f;

    /**
     * The string argument is ignored, and every field keeps its zero default.
     */
    public GeoPoint(String s) {
    }

    public final double distanceTo(GeoPoint geoPoint) {
        if (geoPoint != null) {
            double longitude1 = this.longitude;
            double latitude1 = this.latitude;
            double longitude2 = geoPoint.longitude;
            double latitude2 = geoPoint.latitude;
            // earth radius interpolated by latitude between polar and equatorial radius
            double radius = (90.0 - latitude1) * 21412.0 / 90.0 + 6.356725E06;
            // The longitude difference in radians is shortened by cos(latitude1). Latitude1 0
            // gives radius 6378137 and latitude1 90 gives 6356725. A null point gives 0.
            double dx = (longitude2 * 0.01745329238474369 - longitude1 * 0.01745329238474369)
                    * (Math.cos(3.1415927410125732 * latitude1 / 180.0) * radius);
            double dy = (latitude2 * 0.01745329238474369 - latitude1 * 0.01745329238474369) * radius;
            return Math.pow(dy * dy + dx * dx, 0.5);
        }
        return 0.0;
    }
}
