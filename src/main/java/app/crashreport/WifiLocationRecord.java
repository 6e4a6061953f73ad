/*
 * Holds one Wi-Fi location result. bssid, ssid and timestamp carry DbColumn names a2, a4 and a3,
 * while location has no DbColumn.
 */
package app.crashreport;

import com.amap.api.location.AMapLocation;
import com.loc.OooOOOO_2;

/**
 * WiFi定位记录存储
 */
@OooOOOO_2(a = "c")
public class WifiLocationRecord {
    /**
     * 定位结果
     */
    public AMapLocation location;

    @DbColumn(name = "a2", type = 6)
    public String bssid;

    @DbColumn(name = "a4", type = 6)
    public String ssid;

    @DbColumn(name = "a3", type = 5)
    public long timestamp;
}
