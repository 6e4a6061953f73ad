/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR
 * that no registry serves). The filter the SDK runs over each tracked event when a queue is
 * drained, under the name the app calls (OooO0Oo(appInfo, event, out): may add derived events to
 * out).
 */
package com.bytedance.bdtracker;

import java.util.List;

public interface OooO0o_2 {
    void OooO0Oo(Object appInfo, Object event, List out);
}
