/*
 * Contract for a map view drawn with OpenGL: it adds circles and markers, reports camera position,
 * size, zoom limits and the user's location, and accepts GL surface callbacks, touch input, queued
 * work and render requests. Methods that declare RemoteException can fail that way, so callers
 * must handle it.
 */
package map;

import android.location.Location;
import android.os.Handler;
import android.os.RemoteException;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.MarkerOptions;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.map.model.MarkerDelegate;

import app.map.model.OooOOO0_2;

import listener.MapListener;

public interface MapDelegate {
    OooOOO0_2 addCircle(CircleOptions circleOptions) throws RemoteException;

    MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    Handler getHandler();

    int getHeight();

    float getMaxZoollevel();

    float getMinZoomLevel();

    Location getMyLocation() throws RemoteException;

    int getRenderMode();

    int getWidth();

    boolean isMyLocationEnabled() throws RemoteException;

    boolean isZoomEnabled();


    /**
     * Takes the GL10 drawing and surface callbacks, so an implementation can be driven by a GL
     * renderer.
     */
    void onDrawFrame(GL10 gl10);

    void onMapReady();

    void onSurfaceChanged(GL10 gl10, int width, int height);

    void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig);

    boolean onTouchEvent(MotionEvent motionEvent);


    void queueEvent(Runnable runnable);

    void requestRender();

    void setBuildingsEnabled(boolean enabled);

    void setListener(MapListener mapListener);

    void setMapType(int mapType);

    void setRenderMode(int renderMode);

    void setTrafficEnabled(boolean enabled) throws RemoteException;
}
