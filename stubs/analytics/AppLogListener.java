/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR that no registry
 * serves): the convert SDK's second launch reporter (Convert:EventReporterV2). It watches the AppLog instance for the
 * device id and config; here nothing is posted.
 */
package analytics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import app.sdk.ConfigCallback;
import app.sdk.MessageHandler;
import app.sdk.SdkCore;

public class AppLogListener implements MessageHandler, ConfigCallback {
    public Context context;
    public SdkCore config;

    public AppLogListener(Context context, SdkCore config) {
        this.context = context;
        this.config = config;
    }

    /** Would post the launch event once the ids are known; the stand-in only logs. */
    public void dispatchPost(Context context, SdkCore config) {
        Log.d("Convert:EventReporterV2", "dispatchPost");
    }

    @Override
    public void handle(MessageHandler.Message2 message) {
        dispatchPost(context, config);
    }

    @Override
    public void onHeaderReady(boolean changed, String arg1, String arg2, String arg3, String arg4, String arg5,
            String arg6) {
        dispatchPost(context, config);
    }

    @Override
    public void onFailed(String stage, String url, String message) {
        dispatchPost(context, config);
    }

    @Override
    public void onJsonResult(boolean changed, JSONObject payload) {
    }
}
