/*
 * Wraps a LocationManager2 and turns client calls into numbered messages posted to it, after a
 * constructor that gates creation on a privacy check and an API key lookup. The constructor
 * evaluates the show, contain and agree states in that order while holding the lock on t.class,
 * may queue a privacy report on TaskExecutor.shared, and throws an Exception carrying the result
 * text unless the outcome is SuccessCode. Only after that does it store the application context
 * and create the manager. If creation throws, locationManager stays null, so every later call does
 * nothing. Each public method catches every Throwable and hands it to o0000oo_2.OooO0oO instead of
 * rethrowing it.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.loc.o0000oo_2;
import com.loc.o000O0o_2;
import com.loc.o000OO_2;
import com.loc.o000Oo0_2;
import com.loc.t;
import com.loc.t$OooO00o;

import app.crashreport.LocationManager2;
import app.crashreport.PrivacyDisplayTask;
import locationcore.TaskExecutor;

import org.json.JSONObject;

public class AMapLocationClientImpl {
    public LocationManager2 locationManager;
    public Context context;

    public void destroy() {
        try {
            if (this.locationManager != null) {
                try {
                    // Posts message 1011 first and then sets destroyed; if sendMessage throws, the
                    // flag stays false.
                    this.locationManager.sendMessage(1011, null, 0L);
                    this.locationManager.destroyed = true;
                } catch (Throwable th) {
                    o0000oo_2.OooO0oO(th, "ALManager", "onDestroy");
                }
            }
        } catch (Throwable th) {
            o0000oo_2.OooO0oO(th, "AMClt", "onDy");
        }
    }

    public void setLocationOption(AMapLocationClientOption clientOption) {
        try {
            if (this.locationManager != null) {
                try {
                    // Stores one clone as the current option and posts another with message 1018;
                    // a null clientOption throws at the first clone, so nothing is stored or sent.
                    this.locationManager.locationOption = clientOption.clone();
                    this.locationManager.sendMessage(1018, clientOption.clone(), 0L);
                } catch (Throwable th) {
                    o0000oo_2.OooO0oO(th, "ALManager", "setLocationOption");
                }
            }

        } catch (Throwable th) {
            o0000oo_2.OooO0oO(th, "AMClt", "sLocnO");
        }
    }

    public void startLocation() {
        try {
            if (this.locationManager == null) {
                return;
            }

            try {
                // A null stored option throws here and the error is ignored, so scheduling is
                // skipped while message 1003 below is still sent.
                AMapLocationClientOption option = this.locationManager.locationOption;
                // schedules message 13 after the option's delay when the option asks for it
                if (option.OooOoO0) {
                    Handler handler = this.locationManager.handler;
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(13, option.OooOoO);
                    }
                }
            } catch (Throwable ignored) {
            }
            // Runs even when scheduling failed, because the block above swallows its errors.
            try {
                this.locationManager.sendMessage(1003, null, 0L);
            } catch (Throwable th) {
                o0000oo_2.OooO0oO(th, "ALManager", "startLocation");
            }
        } catch (Throwable th) {
            o0000oo_2.OooO0oO(th, "AMClt", "stl");
        }
    }



    public void stopLocation() {
        try {
            if (this.locationManager != null) {
                try {
                    // Only posts message 1004; no state on the manager is changed here.
                    this.locationManager.sendMessage(1004, null, 0L);
                } catch (Throwable th) {
                    o0000oo_2.OooO0oO(th, "ALManager", "stopLocation");
                }
            }
        } catch (Throwable th) {
            o0000oo_2.OooO0oO(th, "AMClt", "stl");
        }
    }

    /**
     * Throws before any field is set when the check fails, so a caller never gets an instance
     * without a passed check.
     */
    public AMapLocationClientImpl(Context context) throws Exception {
        o000Oo0_2 sdkInfo = o0000oo_2.OooO();
        t.b privacyInfoState = t.OooO00o;
        o000O0o_2 result;
        // privacy compliance check: shown, contained and agreed must all be confirmed
        synchronized (t.class) {
            if (context != null && sdkInfo != null) {
                // The flag is set right after the call, so t.OooO0o(context) runs only for the
                // first construction that reaches this point.
                if (!t.OooOO0o) {
                    t.OooO0o(context);
                    t.OooOO0o = true;
                }
                // Stays 1 only while every check so far has passed; once it is 0, the later checks
                // are skipped. For example, DidShow with NotContain gives InfoNotContainCode and
                // never looks at the agree state.
                int passed;
                if (t.OooO0O0 != t.d.DidShow) {
                    if (t.OooO0O0 == t.d.Unknow) {
                        result = new o000O0o_2(t.c.ShowUnknowCode, sdkInfo);
                    } else if (t.OooO0O0 == t.d.NotShow) {
                        result = new o000O0o_2(t.c.ShowNoShowCode, sdkInfo);
                    } else {
                        result = null;
                    }
                    passed = 0;
                } else {
                    passed = 1;
                    result = null;
                }
                if (passed == 1 && t.OooO00o != t.b.DidContain) {
                    if (t.OooO00o == t.b.Unknow) {
                        result = new o000O0o_2(t.c.InfoUnknowCode, sdkInfo);
                    } else if (t.OooO00o == t.b.NotContain) {
                        result = new o000O0o_2(t.c.InfoNotContainCode, sdkInfo);
                    }
                    passed = 0;
                }
                if (passed == 1 && t.OooO0o != t.a_2.DidAgree) {
                    if (t.OooO0o == t.a_2.Unknow) {
                        result = new o000O0o_2(t.c.AgreeUnknowCode, sdkInfo);
                    } else if (t.OooO0o == t.a_2.NotAgree) {
                        result = new o000O0o_2(t.c.AgreeNotAgreeCode, sdkInfo);
                    }
                    passed = 0;
                }
                // reports the privacy state once per change of its time stamp
                report: {
                    if (t.OooOO0O != t.OooOO0) {
                        long privacyTime = t.OooOO0;
                        // The stamp is recorded before the JSON is built, so if building fails the
                        // report is skipped and is not retried for the same stamp.
                        t.OooOO0O = t.OooOO0;
                        JSONObject privacyJson;
                        try {
                            privacyJson = new JSONObject();
                            privacyJson.put("privacyInfo", t.OooO00o.a());
                            privacyJson.put("privacyShow", t.OooO0O0.a());
                            privacyJson.put("showTime", t.OooO0o0_2);
                            privacyJson.put("show2SDK", t.OooO0OO);
                            privacyJson.put("show2SDKVer", t.OooO0Oo);
                            privacyJson.put("privacyAgree", t.OooO0o.a());
                            privacyJson.put("agreeTime", t.OooO0oO);
                            privacyJson.put("agree2SDK", t.OooO0oo);
                            privacyJson.put("agree2SDKVer", t.OooO);
                        } catch (Throwable th) {
                            break report;
                        }
                        // The flag is read before it is cleared below and is passed to the report
                        // task.
                        boolean reportFlag = t.OooOOO0;
                        TaskExecutor.shared.execute(new t$OooO00o(reportFlag, context, privacyTime, privacyJson));
                    } else if (t.OooOOO0) {
                        TaskExecutor.shared.execute(new PrivacyDisplayTask(context));
                    }
                }
                // Cleared on every path through this block, so a set flag causes at most one task
                // per construction.
                t.OooOOO0 = false;
                String apiKey = o000OO_2.OooO0oO(context);
                // A null or empty key replaces result with InvaildUserKeyCode and logs its code
                // together with the result text.
                if (apiKey == null || apiKey.length() <= 0) {
                    t.c keyCode;
                    result = new o000O0o_2(keyCode = t.c.InvaildUserKeyCode, sdkInfo);
                    Log.e(sdkInfo.OooO00o(),
                            String.format("\u83b7\u53d6apikey\u5931\u8d25\uff1a\nerrorCode : %d\n\u539f\u56e0\uff1a%s",
                            Integer.valueOf(keyCode.a()), result.OooO0O0));
                }
                if (passed != 0) {
                    result = new o000O0o_2(t.c.SuccessCode, sdkInfo);
                } else {
                    // Logs the code and text of whichever check failed last.
                    Log.e(sdkInfo.OooO00o(),
                            String.format("\u9690\u79c1\u5408\u89c4\u6821\u9a8c\u5931\u8d25\uff1a\nerrorCode : %d\n\u539f\u56e0\uff1a%s",
                            Integer.valueOf(result.OooO00o_5.a()), result.OooO0O0));
                }
            } else {
                // A null context or null sdkInfo skips every check and leads straight to the
                // thrown Exception.
                result = new o000O0o_2(t.c.IllegalArgument, sdkInfo);
            }
        }
        if (result.OooO00o_5 != t.c.SuccessCode) {
            String errorInfo = result.OooO0O0;
            Log.e("AMapLocationClient", errorInfo);
            throw new Exception(errorInfo);
        }
        try {
            if (context == null) {
                throw new IllegalArgumentException("Context\u53c2\u6570\u4e0d\u80fd\u4e3anull");
            }

            // The application context is kept, while the manager receives the context exactly as
            // it was passed in.
            this.context = context.getApplicationContext();
            this.locationManager = new LocationManager2(context, null, null);
        } catch (Throwable th) {
            o0000oo_2.OooO0oO(th, "AMClt", "ne1");
        }
    }
}
