/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR
 * that no registry serves). Settings of the SDK's key-value store (only the default is used).
 */
package com.bytedance.applog.store.kv;

public class KVStoreConfig {

    public static final KVStoreConfig DEFAULT_CONFIG = new KVStoreConfig();

    private KVStoreConfig() {
    }
}
