/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR
 * that no registry serves). Receiver of ad click ids, with the sources a click id can come from.
 * The order of ClickIdFrom is a priority (the app keeps the click id of the lowest ordinal).
 */
package com.bytedance.ads.convert;

public interface IClickIdReceiver {

    enum ClickIdFrom {
        /** Read from the APK signing block (channel package). */
        APK,
        /** Sent by the ad app in a sticky broadcast. */
        StickyBroadcast
    }
}
