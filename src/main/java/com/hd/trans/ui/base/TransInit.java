/*
 * Static holder for settings shared by the translation screens: application context, theme colour,
 * app icon, Android id, tracker and home listeners, and the NlsClient. Builder stores the
 * application context, the Builde setters write the static fields directly, and build creates a
 * TransInit whose constructor sets up the language database and then makes sure an NlsClient
 * exists. When the database has no languages, they are loaded from a bundled JSON asset on a
 * TaskExecutor thread. The listener getters return built-in defaults when none was set.
 */
package com.hd.trans.ui.base;

import sdk.trans.core.common.util.StreamUtil;
import app.font.TaskExecutor;
import app.util4.ToastHelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.idst.util.NlsClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.homefun.HomeFun;
import com.hd.trans.track.TrackerListener;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;


public class TransInit {
    public static int appIconResId;
    /**
     * This default stays in place until setThemeColor accepts a valid value.
     */
    public static int primaryColor = Color.parseColor("#0084ff");
    public static Context appContext;
    public static NlsClient nlsClient;
    public static TrackerListener trackerListener;
    public static HomeFun homeFun;
    public static String androidId;

    private TransInit() {
    }

    public TransInit(Builde bBuilder) {
        initialize(bBuilder);
        resetNlsClient();
    }

    public static String getAndroidId() {
        return androidId;
    }

    public static Builde Builder(Context context) {
        synchronized (ToastHelper.class) {
            int state = ToastHelper.state;
            // ToastHelper also receives the application context, under a lock on the ToastHelper
            // class.
            ToastHelper.appContext = context.getApplicationContext();
        }
        return new Builde(context);
    }

    public static int getAppIconResourceId() {
        // Negative ids map to the launcher icon; the field defaults to 0, which is returned
        // unchanged.
        if (appIconResId < 0) return R.mipmap.ic_launcher;
        return appIconResId;
    }

    public static String getAppPackgeName() {
        return appContext.getPackageName();
    }

    public static HomeFun getHomeFunListener() {
        // When no listener was set, a new fallback is built on each call. Its clickType opens
        // another package's launch intent if one exists and does nothing otherwise; isVip is
        // false.
        return homeFun == null ? new HomeFun() {
            @Override
            public void clickType(Context context, FunType funType) {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.dongqi.intelligenttranslator");
                if (intent == null) return;
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }

            @Override
            public void funType(Context context, FunType funType) {

            }

            @Override
            public boolean isVip() {
                return false;
            }
        } : homeFun;
    }

    public static NlsClient getNlsClient() {
        return nlsClient;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static TrackerListener getTrackerListener() {
        // The fallback tracker ignores every event, and a new one is created on each call.
        return trackerListener == null ? new TrackerListener() {
            @Override
            public void click(String eventCategory, String eventAction) {

            }

            @Override
            public void count(String eventCategory, String eventAction) {

            }

            @Override
            public void view(String screenName) {

            }
        } : trackerListener;
    }

    public static Context getTransApplicationContext() {
        return appContext;
    }

    private void initDB() {
        DataBaseMgr.init(appContext);

        // Languages are loaded only when the table is empty. The load runs on the executor, so the
        // table can still be empty for a short time after build returns.
        if (DataBaseMgr.getInstance().getAllLanguages().isEmpty()) {
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            Objects.requireNonNull(taskExecutor);
            TaskExecutor.executor.execute(() -> runLanguageLoad(this));
        }
    }

    private void initialize(Builde bBuilder) {
        initDB();
    }

    private void loadLanguages() {
        InputStream is = null;
        try {
            is = appContext.getAssets().open("languages.json");
            String json = StreamUtil.readString(is);
            Gson gson = new Gson();
            Type arrayType = new TypeToken<List<SolneRoLanguage>>() {
            }.getType();
            // The TypeToken gives Gson the element type, so it builds SolneRoLanguage objects
            // rather than maps.
            List<SolneRoLanguage> languages = gson.fromJson(json, arrayType);
            DataBaseMgr.getInstance().addLanguages(languages);
            // Four languages are looked up by their stored names; the first three get records
            // flagged true, and all four get records flagged false.
            SolneRoLanguage jpLanguages = DataBaseMgr.getInstance().getLanguageByName("日语");
            SolneRoLanguage chLanguages = DataBaseMgr.getInstance().getLanguageByName("中文");
            SolneRoLanguage enLanguages = DataBaseMgr.getInstance().getLanguageByName("英语");
            SolneRoLanguage bdLanguages = DataBaseMgr.getInstance().getLanguageByName("藏语");
            DataBaseMgr.getInstance().addLanguageRecord(jpLanguages, true);
            DataBaseMgr.getInstance().addLanguageRecord(enLanguages, true);
            DataBaseMgr.getInstance().addLanguageRecord(chLanguages, true);
            DataBaseMgr.getInstance().addLanguageRecord(jpLanguages, false);
            DataBaseMgr.getInstance().addLanguageRecord(enLanguages, false);
            DataBaseMgr.getInstance().addLanguageRecord(chLanguages, false);
            DataBaseMgr.getInstance().addLanguageRecord(bdLanguages, false);
        } catch (IOException e1) {
            // A missing or unreadable asset is printed and leaves the table empty, so the next
            // build tries again.
            e1.printStackTrace();
        } finally {
            StreamUtil.close(is);
        }

    }

    // Entry point for the background task started in initDB()
    public static void runLanguageLoad(TransInit init) {
        init.loadLanguages();
    }

    public static Boolean noneInvalid() {
        // TRUE as soon as any context has been set.
        if (appContext == null) return Boolean.FALSE;
        return Boolean.TRUE;
    }

    public static void releaseNlsClient() {
        // Requires an existing client; calling this twice without resetNlsClient in between
        // dereferences null.
        nlsClient.release();
        nlsClient = null;
    }

    public static void resetNlsClient() {
        // An existing client is kept, so repeated calls create at most one.
        if (nlsClient == null) {
            nlsClient = new NlsClient();
        }
    }

    public static void setAndroidId(String id) {
        androidId = id;
    }

    public static void setTransApplicationContext(Context context) {
        appContext = context;
    }

    public static class Builde {
        public Builde(Context context) {
            TransInit.appContext = context.getApplicationContext();
        }

        public TransInit build() {
            return new TransInit(this);
        }

        public Builde setAndroidId(String id) {
            TransInit.setAndroidId(id);
            return this;
        }

        public Builde setAppIconResourceId(int resId) {
            // -1 means unset and leaves the current id in place; any other value, including other
            // negatives, is stored.
            if (resId != -1) {
                appIconResId = resId;
            }
            return this;
        }

        public Builde setHomeFunListener(HomeFun homeFun1) {
            homeFun = homeFun1;
            return this;
        }

        public Builde setThemeColor(String color) {
            if (!TextUtils.isEmpty(color)) {
                // Accepts # followed by exactly 6 or 8 hex digits after trimming. For example,
                // "#FF0086FF" has 8 and is parsed as ARGB, while "#FFF" leaves primaryColor
                // unchanged.
                if (color.trim().matches("^#([a-fA-F\\d]{6}|[a-fA-F\\d]{8})$")) {
                    primaryColor = Color.parseColor(color.trim());
                }
            }
            return this;
        }

        public Builde setTrackerListener(TrackerListener trackerListener1) {
            trackerListener = trackerListener1;
            return this;
        }
    }

}
