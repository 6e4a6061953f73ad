/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv): the real library keeps its data in a native
 * memory-mapped file (libmmkv.so), which cannot load on a desktop JVM. This one is a key-value
 * store with MMKV's API over the platform SharedPreferences, one preferences file per MMKV id.
 * Like MMKV, it is both the SharedPreferences and its Editor, and every put/remove is written at
 * once (apply/commit are not needed). Only the members the app calls, plus those the two
 * interfaces require.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {

    public static final int SINGLE_PROCESS_MODE = 1 << 0;
    public static final int MULTI_PROCESS_MODE = 1 << 1;

    private static final String FILE_PREFIX = "mmkv_";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static Context appContext;

    private final String mmapID;
    private final SharedPreferences store;

    private MMKV(String mmapID, SharedPreferences store) {
        this.mmapID = mmapID;
        this.store = store;
    }

    /** Must be called once before any instance is opened; returns the folder of the stores. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        synchronized (INSTANCES) {
            MMKV kv = INSTANCES.get(mmapID);
            if (kv == null) {
                kv = new MMKV(mmapID, appContext.getSharedPreferences(FILE_PREFIX + mmapID, Context.MODE_PRIVATE));
                INSTANCES.put(mmapID, kv);
            }
            return kv;
        }
    }

    public String mmapID() {
        return mmapID;
    }

    /** Copies every entry of {@code preferences} into this store; returns how many were copied. */
    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        if (all == null || all.isEmpty()) {
            return 0;
        }
        SharedPreferences.Editor editor = store.edit();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key == null || value == null) {
                continue;
            }
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Set) {
                @SuppressWarnings("unchecked")
                Set<String> set = (Set<String>) value;
                editor.putStringSet(key, set);
            }
        }
        editor.commit();
        return all.size();
    }

    /** Removes every key of this store. */
    public void clearAll() {
        store.edit().clear().commit();
    }

    // ---- SharedPreferences ----

    @Override
    public Map<String, ?> getAll() {
        return store.getAll();
    }

    @Override
    public String getString(String key, String defValue) {
        return store.getString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return store.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return store.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return store.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return store.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return store.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return store.contains(key);
    }

    @Override
    public SharedPreferences.Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // MMKV does not support change listeners either.
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    // ---- SharedPreferences.Editor: each write is stored at once ----

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        store.edit().putString(key, value).commit();
        return this;
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        store.edit().putStringSet(key, values).commit();
        return this;
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        store.edit().putInt(key, value).commit();
        return this;
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        store.edit().putLong(key, value).commit();
        return this;
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        store.edit().putFloat(key, value).commit();
        return this;
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        store.edit().putBoolean(key, value).commit();
        return this;
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        store.edit().remove(key).commit();
        return this;
    }

    @Override
    public SharedPreferences.Editor clear() {
        clearAll();
        return this;
    }

    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }
}
