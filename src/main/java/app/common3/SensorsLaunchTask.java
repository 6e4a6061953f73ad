package app.common3;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.solnero.sensors.SensorsTrackerFactory;
import com.solnero.sensors.UrlManager;
import com.solnero.sensors.bean.HdContextProperties;
import com.zaltevio.recognize.utils.AppUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Started by EventTracker.initialize 200 ms after AppLog: starts the Sensors tracker, reports the launch, and in the
 * app's own process starts the MSA OAID SDK with the downloaded certificate (version).
 */
public final class SensorsLaunchTask implements Runnable {
    private final Application context;
    private final String version;

    public SensorsLaunchTask(Application context, String version) {
        this.context = context;
        this.version = version;
    }

    @Override
    public void run() {
        Intrinsics.checkNotNullParameter(context, "$context");
        try {
            // The tracker is set up in every process, before the process check. Any
            // exception here also skips OAID init.
            SensorsTrackerFactory.createInstance(context, false, UrlManager.builder().build());
            SensorsTrackerFactory.getSensorsTracker().isOpenAdsAnalysMode(true);
            SensorsTrackerFactory.getSensorsTracker().trackLaunch(context, new HdContextProperties());
            AppUtil appUtil = AppUtil.INSTANCE;
            boolean shouldInit = true;
            try {
                // Init runs only in the process whose name equals
                // applicationInfo.processName, ignoring case. An empty name from
                // AppUtil.getProcessName, or an exception, leaves shouldInit true, so init
                // then proceeds.
                String packageName = context.getApplicationInfo().processName;
                Intrinsics.checkNotNullExpressionValue(packageName, "context.applicationInfo.processName");
                String processNameBySystemCall = AppUtil.getProcessName(context, android.os.Process.myPid());

                if (!TextUtils.isEmpty(processNameBySystemCall)) {
                    shouldInit = StringsKt.equals(packageName, processNameBySystemCall, true);
                } else {
                    shouldInit = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (shouldInit) {
                Log.d("MiitHelperOAID", "null() called with: ids = k开始");
                try {
                    // 避免重复初始化
                    if (!EventTracker.instance.isOaidInit().get() && OaidHelper.initCert(context, version)) {
                        OaidHelper holder = new OaidHelper(new OaidListener());
                        // Stays 0 if InitSdk throws an Error. That lands in the
                        // unknown-code message and is reported through onError.
                        int code = 0;
                        try {
                            code = MdidSdkHelper.InitSdk(context, true, holder);
                        } catch (Error e) {
                            e.printStackTrace();
                        }
                        String resultmsg;
                        switch (code) {
                            case 1008611:
                                resultmsg = "不支持的设备厂商";
                                break;
                            case 1008612:
                                resultmsg = "不支持的设备";
                                break;
                            case 1008613:
                                resultmsg = "加载配置文件出错";
                                break;
                            case 1008614:
                                resultmsg = "获取接口是异步的";
                                break;
                            case 1008615:
                                resultmsg = "sdk调用出错";
                                break;
                            case 1008616:
                                resultmsg = "证书未初始化或证书无效";
                                break;
                            case 1008610:
                                resultmsg = "获取接口是同步的";
                                break;
                            default:
                                resultmsg = "未知错误";
                                break;
                        }
                        OaidHelper.OaidCallback callback = holder.callback;
                        // The two codes whose messages mark the result as asynchronous or
                        // synchronous are not errors. Every other code, 0 included,
                        // reaches onError when a callback is set.
                        if (callback != null &&
                                code != 1008614 &&
                                code != 1008610) {
                            callback.onError(code, resultmsg);
                        }
                    }
                } catch (Exception exception) {
                    Log.e("MiitHelperOAID", "init: ", exception);
                    // The fallback tracking call has its own catch, so its failure does
                    // not escape run.
                    try {
                        SensorsTrackerFactory.getSensorsTracker().trackActivity("SENSORS_CHANNEL", new HdContextProperties());
                    } catch (Exception exc2) {
                        exc2.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
