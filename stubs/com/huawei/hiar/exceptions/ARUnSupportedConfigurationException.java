// Stand-in for Huawei AR Engine (com.huawei.hiar), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.huawei.hiar.exceptions;

public class ARUnSupportedConfigurationException extends RuntimeException {
    public ARUnSupportedConfigurationException() {
    }
}
