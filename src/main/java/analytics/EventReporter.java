/*
 * Builds and sends a single launch_app event carrying app, device and click-id details. Each
 * callback (OAID loaded, header ready, failure) notes its time where relevant and calls
 * dispatchPost, which moves work off the main thread. postEventNow runs under the instance lock,
 * needs a non-empty getSdkName value for device_id, and sends at most once per process through the
 * static posted flag. The body is assembled on the calling thread and sent on a new one through
 * EventPoster.
 */
package analytics;

import app.core.SdkInitInfo;
import app.network.ReportRecord;
import app.apk.Pair2;
import app.sdk.ConfigCallback;
import app.sdk.MessageHandler;
import app.sdk.SdkCore;
import app.sdk.SdkInfo;
import app.util2.CoreUtil;

import clickid.ClickIdInfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ad.common.uaid.identity.UAIDDelegate;
import com.bytedance.ads.convert.broadcast.common.EncryptionTools;
import com.bytedance.applog.convert.IPIDProvider;

import org.json.JSONObject;

public class EventReporter implements MessageHandler, ConfigCallback {
  public Context context;
  public SdkCore config;
  /**
   * Static, so it is shared by every instance: once set, no later call sends another event for the
   * life of the process.
   */
  public static Boolean posted = false;
  public boolean uaidEnabled = true;
  /**
   * Static and set only by handle; an event built before that callback runs carries no oaid value.
   */
  public static String oaid;
  /**
   * Both stay -1 until their callback runs and are sent as strings, so -1 in the event means that
   * callback had not yet happened.
   */
  public long oaidCallbackTime = -1L;
  public long didCallbackTime = -1L;

  public EventReporter(Context context, SdkCore config, boolean uaidEnabled) {
    this.uaidEnabled = uaidEnabled;
    this.context = context;
    this.config = config;
  }

  @Override
  public void handle(MessageHandler.Message2 oaid) {
    Log.d("Convert:EventReporter", "onOaidLoaded: ");
    EventReporter.oaid = oaid.text;
    this.oaidCallbackTime = System.currentTimeMillis();
    this.dispatchPost(this.context, this.config);
  }

  @Override
  public void onHeaderReady(boolean success, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
    this.dispatchPost(this.context, this.config);
  }

  @Override
  public void onFailed(String arg1, String arg2, String arg3) {
    Log.d("Convert:EventReporter", "onIdLoaded: ");
    this.didCallbackTime = System.currentTimeMillis();
    this.dispatchPost(this.context, this.config);
  }

  @Override
  public void onJsonResult(boolean success, JSONObject result) {
  }

  /** Posts from a background thread when called on the main thread. */
  public void dispatchPost(Context context, SdkCore config) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      (new Thread(new Runnable() {
        public void run() {
          EventReporter.this.postEventNow(context, config);
        }
      })).start();
    } else {
      this.postEventNow(context, config);
    }

  }

  public final void postEventNow(final Context context, final SdkCore config) {
    synchronized(this) {
      Log.d("Convert:EventReporter", "try post event");
    if (posted) {
    } else {
      final String did;
      did = config.getSdkName();
      // An empty did ends the attempt without setting posted, so a later callback can try again
      // once the core returns a name.
      if (TextUtils.isEmpty(did)) {
      Log.d("Convert:EventReporter", "did is empty");
    } else
    if (context == null) {
      Log.d("Convert:EventReporter", "context is null");
    } else {
      // Set before the body is built, so an exception in the block below still prevents any later
      // send.
      posted = true;

      try {
        String pkgName = context.getPackageName();
        String ip = IPIDProvider.getClientAnpi();
        ClickIdInfo idInfo = CoreUtil.loadClickId(context);
        String clickId = idInfo.clickId;
        String clickIdSrc = idInfo.getClickIdSource();
        String clickIdVal = idInfo.clickIdNature;
        String openUdid = DeviceIdentity.getAndroidId(context);
        String appChannel = idInfo.appChannel;
        Pair2<String,String> uniqueId = AppUniqueIdProvider.getAppUniqueId(context, config);
        JSONObject root = new JSONObject();
        root.put("app_package", pkgName);

        try {
          // A missing package only drops app_version and app_install_time; the rest of the body is
          // still built.
          PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
          root.put("app_version", info.versionName);
          root.put("app_install_time", String.valueOf(info.firstInstallTime));
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        root.put("client_tun", ip);
        root.put("click_id", clickId);
        root.put("sdk_version", "1.3.2.0");
        root.put("model", Build.MODEL);
        root.put("device_brand", Build.BRAND);
        root.put("device_id", did);
        root.put("open_udid", openUdid);
        root.put("app_unique_id_source", uniqueId.first);
        root.put("app_unique_id", uniqueId.second);
        root.put("memory", String.valueOf(EncryptionTools.getMemoryInfo(context).totalMem));
        root.put("disk", String.valueOf(EncryptionTools.getDiskTotalBytes()));
        root.put("boot_time_sec", String.valueOf(EncryptionTools.getBootTimeMs()));
        root.put("os_version", "" + Build.VERSION.SDK_INT);
        root.put("ipv6", IPIDProvider.getAllIPV6Address());
        root.put("oaid", oaid);
        root.put("os_name", "android");
        root.put("app_channel", appChannel);
        root.put("click_id_source", clickIdSrc);
        root.put("click_id_nature", clickIdVal);
        root.put("pkg_info", EncryptionTools.getZDataP(context));
        if (this.uaidEnabled) {
          // Waits up to 5000 ms for UAID info, then parses its string form as JSON; text that does
          // not parse sends the build into the catch below.
          ReportRecord obj = UAIDDelegate.INSTANCE.getUAIDInfoSync(context, 5000L);
          root.put("u_t", new JSONObject(obj.toString()));
        }

        // The returned version is discarded; applog_sdk_version is the fixed literal on the next
        // line.
        SdkInfo.getVersion();
        root.put("applog_sdk_version", "6.16.9");
        // The header is wrapped with the event name and timings; local_time is taken while
        // building, not when sending.
        final JSONObject eventParams = new JSONObject();
        eventParams.put("header", root);
        eventParams.put("event_name", "launch_app");
        eventParams.put("local_time", String.valueOf(System.currentTimeMillis()));
        eventParams.put("sdk_init_time", String.valueOf(SdkInitInfo.sdkInitTime));
        eventParams.put("oaid_callback_time", String.valueOf(this.oaidCallbackTime));
        eventParams.put("did_callback_time", String.valueOf(this.didCallbackTime));
        (new Thread(new Runnable() {
          public void run() {
            EventPoster.postEvent(eventParams, "Convert:EventReporter");
          }
        })).start();
        return;
      } catch (Exception e) {
        e.printStackTrace();
        Log.d("Convert:EventReporter", "create request params failed" + e.getMessage());
      }
    } }
    }
  }
}
