/*
 * Plain holder for one device identity record, with every field defaulting to empty or zero.
 */
package app.device2;

public class DeviceInfo {
    public String installId = "";
    public String tag = "";
    public String deviceId = "";
    public String value = "";
    public long createdAt = 0;
}
