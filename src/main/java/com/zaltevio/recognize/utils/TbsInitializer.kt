/*
 * Runs a single, process-wide start-up of the X5 web core through QbSdk and reports progress as
 * integers to the one callback passed to init(). Immediate answers are 100 on success and -1 on
 * failure. init() checks initState and the network, then calls startX5Init() directly or, when the
 * stored flag is false, resets the core and retries after 300 ms on a background executor. SDK
 * callbacks feed notifyInitResult, which stores the result in SettingsStore and initState and
 * posts a DispatchRunnable on the main handler. progressBlock and initState are shared mutable
 * state read and written from init, the executor and the SDK callbacks.
 */
package com.zaltevio.recognize.utils

import app.camera.task.DispatchRunnable
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.common3.TbsInitRunnable
import app.progress.ProgressRunnable
import app.settings.SettingsStore
import app.util.FontUtils
import com.hd.rectificationlib.util.NetworkUtil
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import com.tencent.smtt.utils.TbsLogClient
import java.util.HashMap

object TbsInitializer {
    @JvmField
    var initState = InitState.StateFail
    private var progressBlock: ((mProgress: Int) -> Unit)? = null
    private var mainHandler = Handler(Looper.getMainLooper())
    fun init(block: ((mProgress: Int) -> Unit)? = null) {
        progressBlock = block
        // Already done: report 100 synchronously on the caller's thread and drop the callback.
        if (initState == InitState.StateSuccess) {
            progressBlock?.invoke(100)
            progressBlock = null
            return
        }
        if (initState == InitState.StateIng) {
            Log.d(
                "TbsInitializer",
                "init() called with: progressBlock = $block"
            )
            return
        }
        // Set before the network check so that concurrent calls see StateIng and return early.
        initState = InitState.StateIng
        // With no network the state goes back to StateFail, so a later init() call tries again.
        if (!NetworkUtil.checkNet(FontUtils.appContext)) {
            initState = InitState.StateFail
            progressBlock?.invoke(-1)
            progressBlock = null
            return
        }
        // This flag is written only by notifyInitResult, so true means the last reported result
        // was success.
        if (SettingsStore.isTbsSdkInit) {
            startX5Init()
        } else {
            // Core was not initialised last time: reset it and retry later
            QbSdk.reset(FontUtils.appContext, true)
            QbSdk.resetDecoupleCore(FontUtils.appContext)
            QbSdk.clear(FontUtils.appContext)
            Log.d(
                "TbsInitializer",
                "init() called with: progressBlock = reset"
            )
            mainHandler.postDelayed(resetRunnable, 300)
        }

    }

    // The retry after a reset starts the X5 init itself: init() would return at once, the state
    // being StateIng still.
    private val resetRunnable = Runnable {
        FontUtils.isMainThread()
        FontUtils.CacheThreadExecutorService.execute {
            startX5Init()

        }
    }

    fun startX5Init() {
        // Report 1 on the main thread so the caller sees init has started before any download progress.
        progressBlock?.let { mainHandler.post(ProgressRunnable(it, 1)) }
        QbSdk.initTbsSettings(HashMap<String, Any>().apply {
            put("use_speedy_classloader", true)
            put("use_dexloader_service", true)
        })
        // Lets the core download over a metered connection as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.setTbsLogClient(TbsLogClientImpl(FontUtils.appContext))
        QbSdk.setTbsListener(TbsListenerImpl())
        QbSdk.initX5Environment(FontUtils.appContext, PreInitCallbackImpl())
        progressBlock?.let {
            // A TbsInitRunnable fires after 60 s unless reportInitResult clears the main handler
            // first.
            mainHandler.postDelayed(TbsInitRunnable(it, 1), 60 * 1000)
        }

    }

    /**
     * Only StateSuccess and StateIng short-circuit init(); StateFail lets it run the whole
     * sequence again.
     */
    enum class InitState {
        StateIng, StateFail, StateSuccess
    }

    class PreInitCallbackImpl : QbSdk.PreInitCallback {
        override fun onViewInitFinished(p0: Boolean) {
            Log.d(
                "TbsInitializer",
                "onViewInitFinished() called with: p0 = $p0"
            )
            // The SDK's boolean becomes the final result for both the stored flag and the
            // callback.
            notifyInitResult(p0, mainHandler)

        }

        override fun onCoreInitFinished() {
            Log.d(
                "TbsInitializer",
                "onCoreInitFinished() called"
            )
        }
    }

    class TbsListenerImpl : TbsListener {
        override fun onInstallFinish(p0: Int) {
            Log.d(
                "TbsInitializer",
                "onInstallFinish() called with: p0 = $p0"
            )
        }

        override fun onDownloadProgress(p0: Int) {
            Log.d(
                "TbsInitializer",
                "onDownloadProgress() called with: p0 = $p0"
            )
            // Example: p0 = 100 with the core inited gives success; p0 = 100 without it posts 99,
            // so 100 only comes with success; p0 <= 0 posts nothing.
            if (QbSdk.isTbsCoreInited() && p0 >= 100) {
                notifyInitResult(true, mainHandler)
            } else {
                val progress = if (p0 >= 100) 99 else p0
                if (progress > 0) {
                    progressBlock?.let {
                        mainHandler.post(
                            ProgressRunnable(
                                it,
                                progress
                            )
                        )
                    }
                }
            }

        }

        override fun onDownloadFinish(p0: Int) {
            Log.d(
                "TbsInitializer",
                "onDownloadFinish() called with: p0 = $p0"
            )
            // Only code 110 is treated as failure here; other codes leave the outcome to the other
            // callbacks.
            if (p0 == 110) {
                notifyInitResult(false, mainHandler)
            }
        }

    }

    /**
     * Can run more than once, from the view-init and download paths; each call overwrites the
     * stored flag and the state.
     */
    fun notifyInitResult(initResult: Boolean, handler: Handler) {
        SettingsStore.isTbsSdkInit = initResult
        initState = if (initResult) {
            InitState.StateSuccess
        } else {
            InitState.StateFail
        }
        handler.post(DispatchRunnable(initResult, handler))

    }

    /**
     * Reports before clearing; removeCallbacksAndMessages(null) drops every pending post on that
     * handler, including the 60 s runnable and queued progress when it is mainHandler. Nulling the
     * callback stops later reports.
     */
    fun reportInitResult(initResult: Boolean, handler: Handler) {
        progressBlock?.invoke(if (initResult) 100 else -1)
        handler.removeCallbacksAndMessages(null)
        progressBlock = null
    }

    /**
     * Every override is empty, so SDK log output set through this client is discarded.
     */
    class TbsLogClientImpl(context: Context?) : TbsLogClient(context) {
        override fun writeLog(p0: String?) {

        }

        override fun showLog(p0: String?) {

        }

        override fun writeLogToDisk() {

        }

    }
}
