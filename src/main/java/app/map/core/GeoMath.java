/*
 * Computes the surface distance between two LatLng points. Each point is mapped onto the unit
 * sphere, the straight chord between them is measured, and that chord is turned back into an arc
 * length. A null point or any thrown failure yields 0 rather than an exception.
 */
package app.map.core;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.LatLng;

public class GeoMath {
    // Great-circle distance in meters, derived from the chord between the two points on the unit sphere.
    public static float distance(LatLng latLng, LatLng latLng2) {
        if (latLng != null && latLng2 != null) {
            try {
                double lng1 = latLng.longitude;
                double lat1 = latLng.latitude;
                double lng2 = latLng2.longitude;
                double lat2 = latLng2.latitude;
                // This factor converts degrees to radians; for example, 90 degrees becomes about
                // 1.5708.
                double lngRad1 = lng1 * 0.01745329251994329d;
                double latRad1 = lat1 * 0.01745329251994329d;
                double lngRad2 = lng2 * 0.01745329251994329d;
                double latRad2 = lat2 * 0.01745329251994329d;
                double sinLng1 = Math.sin(lngRad1);
                double sinLat1 = Math.sin(latRad1);
                double cosLng1 = Math.cos(lngRad1);
                double cosLat1 = Math.cos(latRad1);
                double sinLng2 = Math.sin(lngRad2);
                double sinLat2 = Math.sin(latRad2);
                double cosLng2 = Math.cos(lngRad2);
                double cosLat2 = Math.cos(latRad2);
                double[] point1 = new double[3];
                double[] point2 = new double[3];
                // Each point becomes the unit vector (cos lat cos lng, cos lat sin lng, sin lat),
                // so two identical inputs give equal vectors and a distance of 0.
                double x1 = cosLat1 * cosLng1;
                point1[0] = x1;
                double y1 = cosLat1 * sinLng1;
                point1[1] = y1;
                point1[2] = sinLat1;
                double x2 = cosLat2 * cosLng2;
                point2[0] = x2;
                double y2 = cosLat2 * sinLng2;
                point2[1] = y2;
                point2[2] = sinLat2;
                double dx = x1 - x2;
                double dxSquared = dx * dx;
                double dy = y1 - y2;
                double dxdySquared = (dy * dy) + dxSquared;
                double dz = sinLat1 - sinLat2;
                // For a chord c, asin(c / 2) is half the central angle. Antipodal points give c =
                // 2 and asin(1) = pi/2, and the constant below scales that half angle to meters.
                double asin = Math.asin(Math.sqrt((dz * dz) + dxdySquared) / 2.0d);
                return (float) (asin * 1.27420015798544E7d);
            } catch (Throwable th) {
                th.printStackTrace();
                return 0.0f;
            }
        }
        try {
            throw new AMapException("非法坐标值");
        } catch (AMapException e) {
            e.printStackTrace();
            return 0.0f;
        }
    }
}
