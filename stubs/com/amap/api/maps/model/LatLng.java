/*
 * Stand-in for the AMap SDK's LatLng (com.amap.api.maps.model, not served; the map engine itself is
 * native). A geographic point as AMap defines it: latitude clamped to [-90, 90], longitude wrapped
 * to [-180, 180); equal when both coordinates are equal.
 */
package com.amap.api.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        if (-180.0d <= longitude && longitude < 180.0d) {
            this.longitude = longitude;
        } else {
            this.longitude = ((((longitude - 180.0d) % 360.0d) + 360.0d) % 360.0d) - 180.0d;
        }
        this.latitude = Math.max(-90.0d, Math.min(90.0d, latitude));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(other.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(other.longitude);
    }

    @Override
    public int hashCode() {
        long lat = Double.doubleToLongBits(latitude);
        long lng = Double.doubleToLongBits(longitude);
        return 31 * (31 + (int) (lat ^ (lat >>> 32))) + (int) (lng ^ (lng >>> 32));
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
