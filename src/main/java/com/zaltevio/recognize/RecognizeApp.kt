/*
 * The application entry point. It pins the font scale to the default and, in onCreate, fills the
 * static singletons the rest of the app reads: storage, the app context, screen and status bar
 * sizes, preferences, the toast, the router, the activity stack and lifecycle tracking. Slow work
 * runs on GlobalScope coroutines so it does not hold up start-up: cropper init, database init and
 * the certificate download. The order matters. FontUtils.appContext is set before anything here
 * can build an AppException message or a BetterToast fallback toast, because both read it.
 */
package com.zaltevio.recognize

import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import app.common2.ActivityTracker
import app.common3.ActivityStack
import app.common3.EventTracker
import app.opencv.OpenCvLoader
import app.router.RouteConfig
import app.router.RouterCore
import app.settings.SettingsStore
import app.util.FontUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.template.ILogger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.frame.R
import com.zaltevio.frame.utils.BetterToast
import com.zaltevio.recognize.utils.downloadAndReadCert
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.pqpo.smartcropperlib.SmartCropper
import pdf.util.PdfUtils
import repository.OcrRecordApi
import ui.helper.DisplayUtils
import ui.helper.FeatureFlags
import ui.helper.PreferenceCache

@HiltAndroidApp
class RecognizeApp : Hilt_RecognizeApp() {
    @Inject
    lateinit var mLocalRepository: OcrRecordApi

    /**
     * When fontScale differs from 1, the whole configuration is reset to defaults and written into
     * the shared Resources in place. Text sizes therefore ignore the system font setting.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (resources.configuration.fontScale != 1f) { //非默认值
            val newConfig = Configuration()
            newConfig.setToDefaults() //设置默认
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
        return resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) { //非默认值
            // Calling getResources here applies the reset again before the superclass passes the
            // change on.
            getResources()
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(applicationContext)
        // AppException messages for unmapped codes then never show raw detail.
        FeatureFlags.enabled = false
        FontUtils.appContext = this
        DisplayUtils.screenWidth = resources.displayMetrics.widthPixels
        DisplayUtils.screenHeight = resources.displayMetrics.heightPixels
        // Status bar height: internal dimen below API 30, public identifier otherwise
        val res = getResources()
        DisplayUtils.statusBarHeight = try {
            // Below API 30 the id is read by reflection from the internal dimen class. Any
            // exception on either path falls back to the app's own q75 dimension.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val c = Class.forName("com.android.internal.R\$dimen")
                val obj = c.newInstance()
                val field = c.getField("status_bar_height")
                val x = field[obj].toString().toInt()
                res.getDimensionPixelSize(x)
            } else {
                res.getDimensionPixelSize(
                    res.getIdentifier(
                        "status_bar_height",
                        "dimen",
                        "android"
                    )
                )
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
            res.getDimensionPixelSize(R.dimen.q75)
        }
        res.getDimensionPixelSize(
            res.getIdentifier(
                "navigation_bar_height",
                "dimen",
                "android"
            )
        )
        // Only the first run creates the preferences and the editor. An existing pair is left as
        // it is.
        if (PreferenceCache.prefs == null) {
            PreferenceCache.prefs = PreferenceManager.getDefaultSharedPreferences(this)
            PreferenceCache.editor = PreferenceCache.prefs!!.edit()
        }
        PdfUtils.toast = BetterToast(this)
        // One-time router setup
        if (!RouteConfig.initialized) {
            val logger: ILogger = RouterCore.logger
            RouteConfig.logger = logger
            logger.info("ARouter::", "ARouter init start.")
            // Locking on the RouterCore class makes the context, the init call and the main
            // handler be set together.
            synchronized(RouterCore::class.java) {
                RouterCore.context = this
                // The served router (its Postcard navigates through it) loads the route tables.
                ARouter.init(this)
                logger.info("ARouter::", "ARouter init success!")
                RouterCore.initialized = true
                RouterCore.mainHandler = Handler(Looper.getMainLooper())
            }
            RouteConfig.initialized = true
            if (RouteConfig.initialized) {
                Objects.requireNonNull(RouteConfig.getInstance())
                // The interceptor service is found by navigating to its path through the tables
                // loaded above. The cast allows a null result.
                RouterCore.interceptorService = RouterCore.getInstance().build("/arouter/service/interceptor")
                    .navigation() as InterceptorService?
            }
            logger.info("ARouter::", "ARouter init over.")
        }
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // The cropper is initialised on the IO dispatcher, with the loader callback taken
                // from OpenCvLoader.
                SmartCropper.init(
                    applicationContext, OpenCvLoader.loaderCallback
                )
            }
        }
        GlobalScope.launch {
            try {
                // A failure here is only printed, so start-up goes on without the database being
                // ready.
                mLocalRepository.initDatabase()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The event bus is configured once here, before any activity can register observers.
        LiveEventBus
            .config()
            .autoClear(true)
            .lifecycleObserverAlwaysActive(true)
        // Create the activity stack singleton
        synchronized(ActivityStack::class.java) {
            // The lock and the null check together make sure only one ActivityStack is created.
            if (ActivityStack.instance == null) {
                ActivityStack.instance = ActivityStack()
            }
        }
        val tracker = ActivityTracker()
        // The tracker is registered before any activity starts, so it sees every lifecycle event.
        registerActivityLifecycleCallbacks(tracker)
        // The certificate is downloaded off the main thread only when SettingsStore.visible is
        // true. The callback passes the string it gets, possibly null, to EventTracker together
        // with this application. A main-looper handler is passed along with it.
        if (SettingsStore.visible) {
            val callback: (String?) -> Unit = {
                EventTracker.instance.initialize(this@RecognizeApp, it)
            }
            val handler = Handler(Looper.getMainLooper())
            GlobalScope.launch(Dispatchers.IO) {
                downloadAndReadCert(handler, callback)
            }
        }
    }
}
