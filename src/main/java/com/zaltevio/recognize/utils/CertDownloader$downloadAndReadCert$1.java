package com.zaltevio.recognize.utils;

import app.cert.CertListener;

import kotlin.jvm.functions.Function1;

/**
 * The two steps that CertDownloader posts to the main thread, run by DispatchTask (kind 23) and
 * TbsInitRunnable (kind 0).
 */
public final class CertDownloader$downloadAndReadCert$1 {

    private CertDownloader$downloadAndReadCert$1() {
    }

    /** Hands the certificate that was read to the listener. */
    public static void invokeSuspend$lambda_0(CertListener listener, String cert) {
        listener.onCert(cert);
    }

    /** No certificate could be read: the callback gets null. */
    public static void invokeSuspend$lambda_1(Function1 callback) {
        callback.invoke(null);
    }
}
