package com.zaltevio.recognize.utils;

import app.cert.CertListener;

import kotlin.jvm.functions.Function1;

/**
 * The certificate download's two main-thread steps, as DispatchTask (kind 23) and TbsInitRunnable
 * (kind 0) run them: the certificate to a listener, or null to a callback.
 */
public final class CertDownloader$downloadAndReadCert$1 {

    private CertDownloader$downloadAndReadCert$1() {
    }

    /** Hands the certificate that was read to the listener. */
    public static void invokeSuspend$lambda_0(CertListener listener, String cert) {
        listener.invoke(cert);
    }

    /** No certificate could be read: the callback gets null. */
    public static void invokeSuspend$lambda_1(Function1 callback) {
        callback.invoke(null);
    }
}
