/*
 * Caches a device identifier in a static volatile field shared by every instance, and fetches it
 * from a preferences-backed store whenever the cache is null or empty. The constructor wires that
 * store to the application context, the config name and the params loader, then starts a
 * background thread. Clearing a key only touches the store and logs the change.
 */
package analytics.bridge;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.AppConfig2;
import tasks.TrackerTask;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class DeviceIdManager {
    public static JSONArray sHeaderArray;
    public static String[] sKeyList;
    public static volatile String deviceId;
    public static String sAbTest;
    public static String sDeviceModel;
    public static String sInstallId;
    public static String sOpenUdid;
    public final ProviderParams appContext;
    public final AppInfo config;
    public final Context context;
    public final ParamsLoader extraParams;
    public final List<String> providerNames = Collections.singletonList("DeviceParamsProvider");
    public final String placeholder;
    public OpenUdidStore openUdidManager;

    public DeviceIdManager(AppInfo appInfo, Context context, ProviderParams providerParams, ParamsLoader paramsLoader) {
        this.config = appInfo;
        this.appContext = providerParams;
        this.placeholder = "";
        // The application context is kept rather than the passed one, so the store is tied to the
        // app's lifetime.
        this.context = context.getApplicationContext();
        com.bytedance.bdtracker.ValueSource valueSource = new com.bytedance.bdtracker.ValueSource(5);
        this.extraParams = paramsLoader;
        AppConfig2 appConfig = providerParams.appConfig;
        OpenUdidStore openUdidStoreManager = new PrefsKvStore(appConfig, this.context, "snssdk_openudid", appConfig.name);
        this.openUdidManager = openUdidStoreManager;
        openUdidStoreManager.paramsLoader = paramsLoader;
        TrackerTask trackerTask = new TrackerTask(valueSource);
        new Thread(trackerTask).start();
    }

    /**
     * The static deviceId is not reset here, so getDeviceId keeps returning the old cached value.
     */
    public void clearDeviceKey(String str) {
        this.openUdidManager.removeValue(str);
        this.config.logger.log(this.providerNames,
                new StringBuilder().append("DeviceParamsProvider#clear clearKey=").append(str).append(" sDeviceId=").append(deviceId).toString());
    }

    public String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        OpenUdidStore openUdidStore = this.openUdidManager;
        // An empty fetch result is still cached, so the next call fetches again.
        String fetch = openUdidStore.fetch("", "", new OpenUdidStore.OpenUdidCallback(openUdidStore));
        deviceId = fetch;
        return fetch;
    }
}
