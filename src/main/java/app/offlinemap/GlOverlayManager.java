/*
 * Connects map overlay calls to a native GL overlay layer and keeps a Java-side table of overlay
 * objects by id. Most calls are forwarded to the layer's OooO0Oo with an id, a method name and an
 * argument array, and are skipped when layer is null. Adds go through OooO0O0 with a layertask
 * object. The overlays map is touched only inside blocks synchronized on the map itself. That is
 * separate from lock, which guards the id counter, and from the instance monitor held by the two
 * position lookups. recycle creates the layer when needed, passes it a value from mapCore and
 * registers this manager on it.
 */
package app.offlinemap;

public final class GlOverlayManager implements com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer.OooO0OO_2, amap.bridge.MapBridge
{
    public com.autonavi.base.amap.api.mapcore.OooO00o_2 mapCore;
    public com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer layer;
    /**
     * Keyed by the id passed to addOverlay; adding again with the same id replaces the entry.
     */
    public final java.util.Map<String, app.map.model.MarkerCache> overlays = new java.util.HashMap<>();
    /**
     * Only getSetting increments it, under lock, so each call gets a different suffix from this
     * instance.
     */
    public int counter = 0;
    public final java.lang.Object lock = new java.lang.Object();

    /**
     * The layer is created here but receives its setup value and this manager only in recycle.
     */
    public GlOverlayManager(com.autonavi.base.amap.api.mapcore.OooO00o_2 mapCore, android.content.Context context)
    {
        this.mapCore = mapCore;
        layer = new com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer();
    }

    @Override
    public final void updatePosition(java.lang.String oLayerID, com.autonavi.base.amap.mapcore.FPoint oFPoint)
    {
        if (layer != null) {
            layer.OooO0Oo(oLayerID, "getMarkerInfoWindowOffset", null);
        }
    }

    @Override
    public final void setAnchor(java.lang.String oLayerID, com.autonavi.base.amap.mapcore.FPoint oFPoint)
    {
        app.map.model.MarkerCache value;
        synchronized (overlays) {
            // The map lock is held only for the get; the layer call below runs after it is
            // released.
            value = overlays.get(oLayerID);
        }
        // An unknown id yields null, which fails instanceof, so nothing is sent.
        if (value instanceof app.map.model.MapPoint) {
            layer.OooO0Oo(oLayerID, "getMarkerScreenPos", null);
        }
    }

    /**
     * Passes the flag straight to mapCore.setBuildingsEnabled; every caller in this class passes
     * false.
     */
    public final void notifyMapChanged(boolean forcePixel)
    {
        if (mapCore != null) {
            mapCore.setBuildingsEnabled(forcePixel);
        }
    }

    @Override
    public final void setFlingEnabled(boolean flingState)
    {
        if (layer != null) {
            layer.OooO0Oo("", "setFlingState", new java.lang.Object[]{Boolean.valueOf(flingState)});
        }
    }

    @Override
    public final void clearTileCache()
    {
        if (layer != null) {
            layer.OooO0Oo("", "clearTileCache", null);
        }
    }

    @Override
    public final boolean checkInBounds(java.lang.String oID)
    {
        if (layer != null) {
            layer.OooO0Oo(oID, "checkInBounds", new java.lang.Object[]{oID});
        }
        return true;
    }

    @Override
    public final void selectItem(java.lang.String oID)
    {
        if (layer != null) {
            // mapCore.OooO00o runs only when a layer exists, but notifyMapChanged below runs in
            // either case.
            mapCore.OooO00o();
            layer.OooO0Oo(oID, "setInfoWindowShown", new java.lang.Object[]{Boolean.valueOf(false)});
        }
        notifyMapChanged(false);
    }

    @Override
    public final void removeLayer(java.lang.String oID)
    {
        if (layer == null || overlays == null) {
            return;
        }
        try {
            app.map.model.MarkerCache value;
            synchronized (overlays) {
                value = overlays.get(oID);
            }
            // For an unknown id the value is null and is passed on unchanged. Only RemoteException
            // is caught; other exceptions propagate.
            mapCore.OooOoOO(value);
            notifyMapChanged(false);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean isVisible(java.lang.String oID)
    {
        boolean visible = false;
        if (layer != null) {
            layer.OooO0O0(layer, new layertask.RemoveOverlayTask(layer, oID), oID);
            visible = true;
        }
        synchronized (overlays) {
            overlays.remove(oID);
        }
        return visible;
    }

    @Override
    public final java.lang.Object invokeMethod(java.lang.String oID, java.lang.String oMethodName, java.lang.Object[] arrayOfObject)
    {
        if (layer != null) {
            // Any method name and arguments are forwarded as given. Whatever the layer produces is
            // not returned, so callers always get null.
            layer.OooO0Oo(oID, oMethodName, arrayOfObject);
        }
        return null;
    }

    @Override
    public final app.map.model.MarkerCache addOverlay(java.lang.String oID, app.map.model.MarkerCache marker, com.amap.api.maps.model.OooO00o_2 option)
    {
        try {
            java.lang.String id = oID;
            // If the layer call throws, the error is reported and logged, and the marker is still
            // stored and returned below.
            layer.OooO0O0(layer, new layertask.AddOverlayTask(layer, id, option), id, option);
        } catch (java.lang.Throwable e) {
            com.amap.api.mapcore.util.o000O0o_2.OooO0o(e, "GlOverlayLayer", "addOverlay");
            e.printStackTrace();
            android.util.Log.d("amapApi", "GlOverlayLayer " + "addOverlay" + " error:" + e.getMessage());
        }
        synchronized (overlays) {
            overlays.put(oID, marker);
        }
        return marker;
    }

    @Override
    public final void updateOption(java.lang.String oID, com.amap.api.maps.model.OooO00o_2 option)
    {
        try {
            if (layer != null) {
                // The map is notified before the option reaches OooO0o0. Failures are reported,
                // not rethrown.
                notifyMapChanged(false);
                layer.OooO0o0(oID, option);
            }
        } catch (java.lang.Throwable e) {
            com.amap.api.mapcore.util.o000O0o_2.OooO0o(e, "GlOverlayLayer", "updateOption");
            e.printStackTrace();
        }
    }

    @Override
    public final void removeOverlay(java.lang.String oID)
    {
        if (layer != null) {
            layer.OooO0Oo(oID, "set2Top", null);
        }
    }

    @Override
    public final synchronized app.map.model.OverlayItem getMarkerAt(com.amap.api.maps.model.LatLng latLng, int radius)
    {
        if (layer == null) {
            return null;
        }
        // no overlay id is resolved for the position, so the lookup ends here
        java.lang.String id = "";
        if (android.text.TextUtils.isEmpty(id)) {
            return null;
        }
        synchronized (overlays) {
            app.map.model.MarkerCache value = overlays.get(id);
            if (value instanceof app.map.model.OverlayItem) {
                return (app.map.model.OverlayItem) value;
            }
        }
        return null;
    }

    @Override
    public final synchronized app.map.model.MarkerCache getProjectedPoint(com.amap.api.maps.model.LatLng latLng, int radius)
    {
        if (layer == null) {
            return null;
        }
        // no overlay id is resolved for the position, so the lookup ends here
        java.lang.String id = "";
        if (android.text.TextUtils.isEmpty(id)) {
            return null;
        }
        synchronized (overlays) {
            return overlays.get(id);
        }
    }

    @Override
    public final app.map.model.MarkerCache dispatchTouch(android.view.MotionEvent oMotionEvent, int param)
    {
        if (mapCore != null) {
            geom.DoublePoint src = geom.DoublePoint.obtain();
            // The screen point is converted into src. Its y becomes latitude and its x longitude,
            // so a point with x 116.4 and y 39.9 gives LatLng(39.9, 116.4).
            mapCore.OooOO0O((int) oMotionEvent.getX(), (int) oMotionEvent.getY(), src);
            com.amap.api.maps.model.LatLng latLng = new com.amap.api.maps.model.LatLng(src.y, src.x);
            // The point goes back to the pool only after the LatLng has copied its values, so
            // reusing it cannot change the lookup.
            geom.DoublePoint.POOL.release(src);
            return getProjectedPoint(latLng, param);
        }
        return null;
    }

    @Override
    public final com.autonavi.base.amap.api.mapcore.OooO00o_2 getMap()
    {
        return mapCore;
    }

    @Override
    public final java.lang.String getSetting(java.lang.String oKey)
    {
        // Returns the key with the new count appended. For example, "marker" gives "marker1" on
        // the first call and "marker2" on the next.
        synchronized (lock) {
            counter++;
            return oKey + counter;
        }
    }

    @Override
    public final void recycle()
    {
        if (layer == null) {
            layer = new com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer();
        }
        // Runs on every call, also for an existing layer, and needs mapCore.OooOOOo() to return a
        // value.
        layer.OooO0OO(mapCore.OooOOOo().OooO0O0);
        // Makes this manager the layer's OooO0Oo; it qualifies because it implements
        // AMapNativeGlOverlayLayer.OooO0OO_2.
        layer.OooO0Oo = this;
    }
}
