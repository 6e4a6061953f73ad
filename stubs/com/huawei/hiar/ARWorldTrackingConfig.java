// Stand-in for Huawei AR Engine (com.huawei.hiar), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.huawei.hiar;

public class ARWorldTrackingConfig extends ARConfigBase {
    public ARWorldTrackingConfig(ARSession session) {
    }
}
