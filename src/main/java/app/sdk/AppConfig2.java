package app.sdk;

import android.text.TextUtils;

import com.bytedance.applog.store.kv.KVStoreConfig;

import java.util.HashSet;
import java.util.Set;

import analytics.bridge.StringUtils;

/**
 * Settings for one app id; also derives the app's database name.
 */
public class AppConfig2 {
    public final String appId;
    public String channel;
    public String name;
    /** Name of the AppLog event store; EventTracker sets "applog_stats" when none is given. */
    public String storeName;
    public final Set<String> tags;
    
    public int retryCount;
    
    public boolean sendOnLaunch;
    public boolean sendOnBackground;
    public boolean enabled;
    public boolean clearOnStart;
    public boolean autoStart;
    
    public EventPayload listener;
    
    public KVStoreConfig kvConfig;

    /**
     * Defaults: sending on launch and background on, enabled and clearOnStart off, retryCount 0.
     * autoStart stays false and name, listener null until set.
     */
    public AppConfig2(String appId, String channel) {
        this.retryCount = 0;
        this.sendOnLaunch = true;
        this.sendOnBackground = true;
        this.enabled = false;
        this.clearOnStart = false;
        // Starts empty, with an initial capacity of 4.
        this.tags = new HashSet<>(4);
        this.kvConfig = KVStoreConfig.DEFAULT_CONFIG;
        this.appId = appId;
        this.channel = channel;
    }

    /**
     * Database file name derived from the app id.
     */
    public String getDbName() {
        String configuredName = null;
        // configuredName is always null, so this branch always runs. The name depends only on
        // appId.
        if (TextUtils.isEmpty(configuredName)) {
            return StringUtils.toDbNamePrefix(appId) + "@bd_tea_agent.db";
        }
        return null;
    }
}
