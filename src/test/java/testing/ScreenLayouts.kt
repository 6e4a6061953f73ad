package testing

import android.os.Handler
import android.provider.Settings
import android.os.Looper
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import app.common3.EventTracker
import app.router.RouteConfig
import app.router.RouterCore
import app.util.FontUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import com.zaltevio.frame.utils.BetterToast
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import pdf.util.PdfUtils

/**
 * The layouts a test's screens inflate, bound as the app's DataBinderMapperImpl binds them (that mapper names
 * every part's bindings): root tag -> binding class.
 */
object ScreenLayouts : DataBinderMapper() {
    private val byTag = HashMap<String, (DataBindingComponent?, View) -> ViewDataBinding>()

    fun use(vararg layouts: Pair<String, (DataBindingComponent?, View) -> ViewDataBinding>) {
        byTag.putAll(layouts)
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(this)
    }

    /** Merge layouts (several roots): first root's tag -> binding class. */
    fun useMerged(vararg layouts: Pair<String, (DataBindingComponent?, Array<View>) -> ViewDataBinding>) {
        mergedByTag.putAll(layouts)
        use()
    }

    private val mergedByTag = HashMap<String, (DataBindingComponent?, Array<View>) -> ViewDataBinding>()

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
        byTag[view.tag]?.invoke(component, view)

    override fun getDataBinderForViews(component: DataBindingComponent?, views: Array<View>, layoutId: Int) =
        mergedByTag[views.firstOrNull()?.tag]?.invoke(component, views)

    override fun getLayoutId(tag: String?) = if (tag in byTag || tag in mergedByTag) 1 else 0
}

/** What RecognizeApp.onCreate sets up before any screen (its router init is routerStart's). */
fun appStart() {
    val app = RuntimeEnvironment.getApplication()
    MMKV.initialize(app)
    FontUtils.appContext = app
    PdfUtils.toast = BetterToast(app)
}

/** The router set-up RecognizeApp.onCreate does (route tables through ShadowDexFile), for tests in another application. */
fun routerStart() {
    if (RouteConfig.initialized) return
    RouterCore.context = RuntimeEnvironment.getApplication()
    ARouter.init(RuntimeEnvironment.getApplication())
    RouterCore.initialized = true
    RouterCore.mainHandler = Handler(Looper.getMainLooper())
    RouteConfig.initialized = true
}

/**
 * For tests in RecognizeApp: its start (AppComponent) opens ocr.db, built with multi-instance invalidation, whose service
 * Robolectric binds with a null binder, so Room's connection callback throws; that one callback is let go, the rest of
 * the main looper's queue runs.
 */
fun passRoomServiceConnection() {
    try {
        Shadows.shadowOf(Looper.getMainLooper()).idle()
    } catch (e: NullPointerException) {
        Shadows.shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * A test's app start as a device gives it: an Android ID, the OAID SDK taken as started (its native library is absent
 * from the JVM), Room's service connection let go, the served router handed this test's application (it is started
 * once a JVM and keeps the first test's one), and androidx's FileProvider made to forget the folders it keeps for the JVM
 * (the first sharing test's data dir).
 */
fun deviceStart() {
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    EventTracker.instance.isOaidInit.set(true)
    passRoomServiceConnection()
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, app)
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
