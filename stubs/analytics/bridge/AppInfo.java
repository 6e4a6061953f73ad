/*
 * Stand-in for the ByteDance AppLog SDK's per-app instance (not served): the app id, its config,
 * a tagged logger and the hashes of class names excluded from tracking, as the bridge classes
 * read them. As an SdkCore it takes the handler and callback and keeps them.
 */
package analytics.bridge;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.sdk.AppConfig2;
import app.sdk.ConfigCallback;
import app.sdk.MessageHandler;
import app.sdk.SdkCore;
import logger.core.DefaultLogger;

public class AppInfo implements SdkCore {
    public String appId;
    public AppConfig2 appConfig;
    public final Set<Integer> classNameHashes = new HashSet<Integer>();
    public final TagLogger logger = new TagLogger();
    public MessageHandler messageHandler;
    public ConfigCallback configCallback;

    public AppConfig2 getAppConfig() {
        return appConfig;
    }

    @Override
    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    @Override
    public void setConfigCallback(ConfigCallback callback) {
        this.configCallback = callback;
    }

    @Override
    public String getSdkName() {
        return "AppLog";
    }

    /** Writes tagged debug lines through the SDK's default logger. */
    public static class TagLogger {
        public void log(List<String> tags, String message) {
            DefaultLogger.getLogger().debugWithTags(tags, message);
        }
    }
}
