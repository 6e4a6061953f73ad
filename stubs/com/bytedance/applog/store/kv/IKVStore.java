/*
 * Stand-in for the ByteDance AppLog SDK's key-value store interface (not served): the string
 * operations that analytics.bridge.PrefsKvStore uses.
 */
package com.bytedance.applog.store.kv;

public interface IKVStore {

    boolean contains(String key);

    void remove(String key);

    String getString(String key, String defaultValue);

    void putString(String key, String value);
}
