/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR
 * that no registry serves). The APK has no APK Signing Block.
 */
package com.bytedance.ads.convert.hume.readapk;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
