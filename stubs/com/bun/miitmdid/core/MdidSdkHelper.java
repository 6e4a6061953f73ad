/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, the vendor oaid_sdk AAR that no registry serves). No vendor id service can be reached here: the certificate is
 * accepted, and InitSdk answers INIT_ERROR_DEVICE_NOSUPPORT without calling the listener.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        return cert != null && !cert.isEmpty();
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
