/*
 * Adapts between two location APIs. convertLocation copies an AMapLocation into a new
 * Inner_3dMap_location. applyOption builds a fresh AMapLocationClientOption from an
 * Inner_3dMap_locationOption and pushes it to the client. setListener registers a single
 * LocationForwarder that relays events to the given LocationListener2. The client always arrives
 * as Object and is cast to OooO00o_2.
 */
package app.offlinemap;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.OooO00o_2;
import com.amap.api.mapcore.util.o00O0O0O_2;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.autonavi.amap.mapcore.Inner_3dMap_locationOption;
import com.loc.o0000oo_2;
import geom.LocationListener2;

/**
 * 在 AMap 定位对象/选项与 Inner_3dMap 定位对象/选项之间转换，并注册定位监听。
 */
public final class LocationBridge {

    /**
     * Created on the first setListener call and reused afterwards; only its target listener is
     * replaced.
     */
    public app.offlinemap.LocationForwarder listener = null;//定位事件转发器

    /**
     * 将 AMapLocation 转换为 Inner_3dMap_location。
     */
    public static Inner_3dMap_location convertLocation(AMapLocation aMapLocation) {
        // Created before the try, so a null input or a failure midway still returns a non-null
        // object. That object keeps whatever fields were copied before the error, and the error is
        // logged.
        Inner_3dMap_location Location = new Inner_3dMap_location("");
        try {
            if (aMapLocation != null) {
                Location.OooOo0o = aMapLocation.getLatitude();//纬度
                Location.OooOo = aMapLocation.getLongitude();//经度
                Location.setAccuracy(aMapLocation.getAccuracy());//精度信息
                Location.setBearing(aMapLocation.getBearing());
                Location.setAltitude(aMapLocation.getAltitude());//高度信息
                Location.setProvider(aMapLocation.getProvider());//定位Provider
                Location.setSpeed(aMapLocation.getSpeed());//速度
                Location.setTime(aMapLocation.getTime());//定位时间
                Location.OooO0o0(aMapLocation.OooOOoo);

                Location.OooOo00 = aMapLocation.OooO0OO();
                Location.OooOo0O = aMapLocation.OooOo0O;
                Location.OooOo0 = aMapLocation.OooOo0;
                Location.OooO0oO = aMapLocation.OooO0oO;
                Location.OooO0oo = aMapLocation.OooO0oo;
                Location.OooOO0 = aMapLocation.OooOO0;
                Location.OooOOO = aMapLocation.OooOOO;
                Location.OooO = aMapLocation.OooO;
                Location.OooOO0o = aMapLocation.OooOO0o;
                Location.OooOO0O = aMapLocation.OooOO0O;
                Location.setExtras(aMapLocation.getExtras());
                Location.OooOOOO = aMapLocation.OooOOOO;
            }
        } catch (Throwable e) {
            o00O0O0O_2.OooO00o(e, "Util", "converterLocation");
        }
        return Location;
    }

    /**
     * 按定位选项设置定位间隔与定位模式
     */
    public static void applyOption(Object system, Inner_3dMap_locationOption clientOptions) {
        // A null client returns before clientOptions is read; clientOptions itself must not be
        // null.
        if (null == system) {
            return;
        }
        // Each call sends a new option object, so no setting from the client's current option
        // carries over. The final cast is outside any try, so a client of another type throws
        // ClassCastException to the caller.
        AMapLocationClientOption newClientOption = new AMapLocationClientOption();
        long interval = clientOptions.OooO0oO;
        // Example: an interval of 500 becomes 800, while 1000 stays 1000.
        if (interval <= 800) {
            interval = 800;
        }
        newClientOption.OooO0oO = interval;//间隔下限 800
        // High accuracy applies to any mode other than the two mapped below.
        AMapLocationClientOption.AMapLocationMode mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
        switch (clientOptions.OooOOO0) {
            case Battery_Saving://低功耗模式
                mode = AMapLocationClientOption.AMapLocationMode.Battery_Saving;
                break;
            case Device_Sensors://仅设备传感器
                mode = AMapLocationClientOption.AMapLocationMode.Device_Sensors;
                break;
            default://高精度模式
                break;
        }
        newClientOption.OooOOO = mode;//设置定位模式
        newClientOption.OooO = clientOptions.OooO0O0();
        newClientOption.OooOO0O = clientOptions.OooOO0O;
        newClientOption.OooOOo = clientOptions.OooOOo0;
        ((OooO00o_2) system).OooO0O0(newClientOption);
    }

    /**
     * 通过转发器向定位客户端注册定位监听
     */
    public final void setListener(Object system, LocationListener2 locationListener) {
        if (this.listener == null) {
            this.listener = new app.offlinemap.LocationForwarder();
        }
        // Repointing the existing forwarder means a later call replaces the earlier listener in
        // place.
        this.listener.listener = locationListener;
        try {
            OooO00o_2 client = (OooO00o_2) system;
            if (this.listener == null) {
                throw new IllegalArgumentException("listener参数不能为null");
            } else {
                // Registration is a 1002 message to the client's OooO0O0 with no delay, and
                // nothing is sent when OooO0O0 is null. Errors here or from the cast are logged,
                // not thrown.
                if (client.OooO0O0 != null) {
                    try {
                        client.OooO0O0.sendMessage(1002, this.listener, 0L);
                    } catch (Throwable th) {
                        o0000oo_2.OooO0oO(th, "ALManager", "setLocationListener");
                    }
                }
            }
        } catch (Throwable th) {
            o0000oo_2.OooO0oO(th, "AMClt", "sLocL");

        }
    }
}
