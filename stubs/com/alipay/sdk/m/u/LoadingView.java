/*
 * Stand-in for an internal class of the Alipay SDK (com.alipay.sdk, a vendor AAR that no registry
 * serves; its shipped names are obfuscated, so this one is a plain name): the loading-view
 * callback the app's glue implements.
 */
package com.alipay.sdk.m.u;

public class LoadingView {

    /** Told when the SDK's loading view is dismissed or fails to show. */
    public interface Callback {
        void onDismiss();

        void onShowFailed();
    }
}
