/*
 * Groups the map's callback contracts as nested interfaces and keeps the MapDelegate passed at
 * construction, fixed for the holder's lifetime. The nested types share no state and carry no
 * behaviour. Each one fixes only the method shape that callers implement for camera moves,
 * touches, marker drags and filters, POI and overlay taps, bitmap loads, and cancellable
 * operations.
 */
package app.map.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;

import app.map.model.MarkerDelegate;
import app.map.model.OverlayItem;
import map.MapDelegate;

public final class MapListeners {
    public final MapDelegate callback;

    public MapListeners(MapDelegate cb) {
        this.callback = cb;
    }

    public interface BooleanListener {
        void onResult(boolean value);
    }

    /**
     * Declares no methods, so any class can implement it purely as a type marker.
     */
    public interface Tag {
    }

    public interface LocationListener2 {
        void onLocation(Location location);
    }

    /**
     * The three drag stages are separate methods, so an implementer must provide all of them even
     * when only one matters.
     */
    public interface MarkerDragListener {
        void onDrag(MarkerDelegate marker);

        void onDragEnd(MarkerDelegate marker);

        void onDragStart(MarkerDelegate marker);
    }

    public interface MarkerFilter {
        boolean accept(MarkerDelegate marker);
    }

    public interface TouchListener {
        void onTouch(MotionEvent event);
    }

    public interface CameraListener {
        void onCameraStart(CameraPosition position);

        void onCameraChange(CameraPosition position);
    }

    public interface LatLngListener {
        void onLatLng(LatLng value);
    }

    public interface LatLngClickListener {
        void onLatLngClick(LatLng value);
    }

    public interface PoiListener {
        void onPoi(Poi poi);
    }

    public interface OverlayListener {
        void onOverlay(OverlayItem item);
    }

    public interface MarkerListener {
        void onMarker(MarkerDelegate marker);
    }

    public interface DrawableListener {
        void onDrawable(Drawable drawable);
    }

    public interface BitmapListener {
        void onBitmapLoaded(Bitmap bitmap, int w);

        void onBitmapFailed(Bitmap bitmap);
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }

    public interface VoidListener {
        void onInvoke();
    }
}
