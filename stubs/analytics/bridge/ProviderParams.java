/*
 * Stand-in for the ByteDance AppLog SDK's provider parameters (not served): the app config that
 * the device-id stores are named after.
 */
package analytics.bridge;

import app.sdk.AppConfig2;

public class ProviderParams {
    public final AppConfig2 appConfig;

    public ProviderParams(AppConfig2 appConfig) {
        this.appConfig = appConfig;
    }
}
