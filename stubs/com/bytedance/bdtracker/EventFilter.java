/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR
 * that no registry serves; its shipped names are obfuscated, so this one is a plain name). The
 * filter the SDK runs over each tracked event when a queue is drained (filter(appInfo, event, out):
 * may add derived events to out).
 */
package com.bytedance.bdtracker;

import java.util.List;

public interface EventFilter {
    void filter(Object appInfo, Object event, List out);
}
