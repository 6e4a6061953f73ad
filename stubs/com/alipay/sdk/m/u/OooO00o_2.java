/*
 * Stand-in for an internal class of the Alipay SDK (com.alipay.sdk, a vendor AAR that no registry
 * serves, names as the SDK ships them): the loading-view callback the app's glue implements.
 */
package com.alipay.sdk.m.u;

public class OooO00o_2 {

    /** Told when the SDK's loading view is dismissed (a) or fails to show (b). */
    public interface OooO0OO_2 {
        void a();

        void b();
    }
}
