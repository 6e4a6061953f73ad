/*
 * Declares the calls a map bridge exposes, with no behaviour of its own. Layers, overlays and
 * markers are addressed by String names, and points come in as LatLng or FPoint. Only isVisible
 * declares the checked RemoteException, so callers must handle it there.
 */
package amap.bridge;

import android.os.RemoteException;
import android.view.MotionEvent;

import app.map.model.MarkerCache;
import app.map.model.OverlayItem;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.OooO00o_2;
import com.autonavi.base.amap.mapcore.FPoint;

public interface MapBridge {
    void updatePosition(String name, FPoint pos);

    void setEnabled(boolean enabled);

    void clearOverlays();

    boolean hasLayer(String name);

    abstract MarkerCache getProjectedPoint(LatLng latLng, int level);

    abstract String getSetting(String name);

    boolean isVisible(String name) throws RemoteException;

    /**
     * Takes a target name, an action string and an untyped argument array, and returns an untyped
     * Object, so callers must cast the result.
     */
    Object invokeMethod(String name, String action, Object[] params);

    MarkerCache addOverlay(String layer, MarkerCache marker, OooO00o_2 options);

    MarkerCache dispatchTouch(MotionEvent event, int action);

    void bindLayer(String name, OooO00o_2 options);

    void removeLayer(String name);

    void removeOverlay(String name);

    OverlayItem getMarkerAt(LatLng latLng, int level);

    void setAnchor(String name, FPoint anchor);

    void recycle();

    void selectItem(String name);

    abstract com.autonavi.base.amap.api.mapcore.OooO00o_2 getMap();
}
