/*
 * Builds camera update messages that carry a target in projected pixel-style coordinates. A screen
 * point is copied straight in as the target. A camera position has its latitude and longitude
 * projected through Web Mercator, then shifted and scaled. Its three other values are copied onto
 * the message. A null position, or one without a target, yields a message with no target set.
 */
package app.offlinemap;

import android.graphics.Point;

import app.device.Utils;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import geom.DoublePoint;

public final class CameraUpdateFactory {
    public static AbstractCameraUpdateMessage newCameraAtPoint(final Point point) {
        final AbstractCameraUpdateMessage message = new CameraStateMessage();
        final AbstractCameraUpdateMessage.Type newCameraPosition = AbstractCameraUpdateMessage.Type.newCameraPosition;
        // The point's integer x and y become doubles as given, with no projection, unlike
        // newCameraFromPosition.
        message.OooO0o = new DoublePoint(point.x, point.y);
        return message;
    }
    public static AbstractCameraUpdateMessage newCameraFromPosition(final CameraPosition cameraPos) {
        final AbstractCameraUpdateMessage message = new CameraStateMessage();
        final AbstractCameraUpdateMessage.Type newCameraPosition = AbstractCameraUpdateMessage.Type.newCameraPosition;
        if (cameraPos != null) {
            final LatLng latLng = cameraPos.OooO0oO;
            if (latLng != null) {
                final double latitude = latLng.OooO0oO;
                final double longitude = latLng.OooO0oo;
                final DoublePoint doublePoint = new DoublePoint();
                // project the target to Web Mercator coordinates
                final double clampedLatitude = Utils.clamp(latitude, -85.0511287798, 85.0511287798);
                // Longitude is clamped to ±360 rather than ±180 and then turned into radians times
                // the earth radius. Latitude was clamped to the Web Mercator limit above, so the
                // log below never sees a sine of ±1.
                final double mercatorX = Utils.clamp(longitude, -360.0, 360.0) * 0.017453292519943295 * 6378137.0;
                final double sin = Math.sin(0.017453292519943295 * clampedLatitude);
                final double mercatorY = 6378137.0 * Math.log((1.0 + sin) / (1.0 - sin)) / 2.0;
                // Adding 2.0037508E07 (half the Mercator extent) moves the origin from the map
                // centre to the top-left corner, and y is flipped so it grows southward. For
                // example, latitude 0 and longitude 0 give mercatorX 0 and mercatorY log(1)/2 = 0,
                // so x and y both equal 2.0037508E07 / 0.14929106831550598, the same value on each
                // axis.
                doublePoint.x = (mercatorX + 2.0037508E07) / 0.14929106831550598;
                doublePoint.y = (2.0037508E07 - mercatorY) / 0.14929106831550598;
                message.OooO0o = new DoublePoint(doublePoint.x, doublePoint.y);
                // These three position values are only copied when a target exists; otherwise the
                // message keeps its defaults.
                message.OooO0OO = cameraPos.OooO0oo;
                message.OooO0o0 = cameraPos.OooOO0;
                message.OooO0Oo = cameraPos.OooO;
            }
        }
        return message;
    }
}
