package com.zaltevio.recognize.ui.fragment.area

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.databinding.ViewDataBinding
import app.device.Utils
import app.fragment.BindingFragment
import app.settings.SettingsStore
import app.ui.binding.BannerBindingBase
import app.ui.binding.BannerBinding2
import app.ui.binding.ListBinding4
import app.ui.binding.CardListBinding2
import com.zaltevio.recognize.ui.dialog.UpdateHeightDialog
import app.ui.binding.VideoBindingBase
import androidx.databinding.DataBindingUtil
import app.ui.binding.ButtonsBinding
import app.ui.binding.PolygonBinding
import app.ui.binding.ShapeToggleBinding
import app.ui.binding.SwitchSettingsBinding
import com.google.ar.core.ArCoreApk
import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.core.Pose
import com.google.ar.core.Session
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.bean.RCVip
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import testing.ShadowDexFile
import java.io.File
import java.time.Duration
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import testing.deviceStart

/**
 * The measuring tools from their Tools-tab tiles, in RecognizeApp as a member starts them.
 * The devices are fed by the test: the ARCore stand-in's session reports the floor plane and the point the phone's
 * centre looks at, Robolectric's sensor manager the phone's tilt, the CameraX stand-in's capture a photo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeasureToolsFromTilesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private val magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)

    @Before
    fun start() {
        deviceStart()
        // a member (the tiles are for members) on a phone with a camera, motion sensors and OpenGL ES 3.2
        SettingsStore.user = RCUser(usertoken = "token", vip = listOf(RCVip("1", "1", System.currentTimeMillis() / 1000 + 86400)))
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x30002 })
        shadowOf(sensors).addSensor(accelerometer)
        shadowOf(sensors).addSensor(magnetic)
        val photo = File(app.cacheDir, "object.png")
        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, photo.path)
    }

    @After
    fun signOut() {
        SettingsStore.user = RCUser()
        System.clearProperty(ImageCapture.CAMERA_IMAGE_PROPERTY)
        ArCoreApk.availability = ArCoreApk.Availability.SUPPORTED_INSTALLED
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            Thread.sleep(20); idle(50)
        }
        throw AssertionError("timed out")
    }

    /** The tile tapped on the Tools tab: the page it opens. */
    private fun tile(type: RCOcrType): ContainerActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1000)
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
        RouterUtils.onHomeMenuClick(main, UIDataProvider.getMeasureTools().first { it.ocrType == type }, "工具")
        return Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The page that [page] opens next. */
    private fun next(page: ContainerActivity): ContainerActivity {
        var intent = shadowOf(page).nextStartedActivity
        idleUntil { intent != null || shadowOf(page).nextStartedActivity.also { intent = it } != null }
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewDataBinding> views(page: ContainerActivity) =
        page.supportFragmentManager.fragments.filterIsInstance<BindingFragment<*>>().first().mDataBinding as T

    /** A tap that the screens' click guards take (600 ms after the last). */
    private fun click(view: View) {
        Utils.lastClickTime = 0
        idle(700)
        view.performClick()
        idle()
    }

    /** The point the phone's centre looks at on a floor of 4 x 4 m, as the session's hit test reports it. */
    private fun lookAt(x: Float, z: Float) {
        val session = Session.current
        val floor = session.planes.firstOrNull() ?: Plane(Pose.makeTranslation(0f, 0f, 0f), 4f, 4f).also { session.planes += it }
        session.hits.clear()
        session.hits += HitResult(floor, Pose.makeTranslation(x, 0f, z), 1f)
        idle()
    }

    /** AR height (AR width takes the same path): two points 0.8 m apart read 80.00 cm; the guide and the help's tips lie on a phone's screen. */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun arHeightMeasuresTheDistanceBetweenTwoTappedPoints() {
        val screen = next(tile(RCOcrType.MeasureArHeight))
        assertEquals("/app/MEASURE_AR_LENGTH", screen.intent.getStringExtra("KEY_FRAGMENT_NAME"))
        // the guide's first tip (the light) over the page, drawn on a phone: its words on a background, its poster and button shown
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val guide = DataBindingUtil.findBinding<VideoBindingBase>(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals("请确保测量环境光线照明良好", guide.subtitleView.text.toString())
        assertNotNull("the guide has no background", guide.root.background)
        testing.assertOnScreen(guide.subtitleView, guide.videoView.posterImageView, guide.titleView)
        assertEquals(listOf("返回", "清除"), with(views<ButtonsBinding>(screen)) { listOf(btnBack, btnClear) }.map { (it.getChildAt(0) as TextView).text.toString() }) // each reads its handler
        click(views<ButtonsBinding>(screen).btnHelp) // the scan tips, closed by their button
        val tips = DataBindingUtil.findBinding<ListBinding4>(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        testing.assertOnScreen(tips.titleView)
        click(tips.titleView)
        lookAt(0f, 0f); click(views<ButtonsBinding>(screen).btnCamera)
        lookAt(0f, -0.8f); click(views<ButtonsBinding>(screen).btnCamera)
        lookAt(0f, -1.5f) // the second point fixed the reading
        assertEquals("测量高度结果：80.00 cm", views<ButtonsBinding>(screen).tvResult.text.toString())
    }

    /** AR area: the corners of a 2 x 1 m rectangle, closed at the first, read 2.00 m². */
    @Test
    fun arAreaMeasuresTheClosedPolygon() {
        val screen = next(tile(RCOcrType.MeasureArArea))
        assertEquals("/app/MEASURE_AR_AREA", screen.intent.getStringExtra("KEY_FRAGMENT_NAME"))
        for ((x, z) in listOf(0f to 0f, 2f to 0f, 2f to -1f, 0f to -1f, 0f to 0f)) {
            lookAt(x, z); click(views<ButtonsBinding>(screen).btnCamera)
        }
        assertEquals("测量面积结果：2.00 m²", views<ButtonsBinding>(screen).tvResult.text.toString())
    }

    /** The AR check on a phone without ARCore: the check offers its download, which opens ARCore's store page. */
    @Test
    fun withoutArCoreTheCheckOpensItsStorePage() {
        ArCoreApk.availability = ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED
        val check = tile(RCOcrType.MeasureArWidth)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(word(ShadowDialog.getLatestDialog().window!!.decorView, "去安装")) // the offer's button, by its word
        assertEquals("market://details?id=com.google.ar.core", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(check.isFinishing)
    }

    /** The AR check on a phone AR can't run on: the check's dialog says so, and its OK closes the screen. */
    @Test
    fun withoutArSupportTheCheckSaysSoAndItsOkCloses() {
        ArCoreApk.availability = ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE
        val check = tile(RCOcrType.MeasureArWidth)
        // the dialog that says so (another, such as the start's, may show after it)
        val says = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && runCatching { word(it.window!!.decorView, "您的手机暂不支持AR功能") }.isSuccess } }
        idleUntil { says() != null }
        val dialog = says()!!.window!!.decorView
        click(word(dialog, "确定"))
        assertTrue(check.isFinishing)
    }

    /** The AR check while ARCore is still checking: the check waits for its answer, and on a phone AR runs on opens the AR screen. */
    @Test
    fun whileArCoreIsStillCheckingTheCheckWaitsForItsAnswer() {
        ArCoreApk.availability = ArCoreApk.Availability.UNKNOWN_CHECKING
        val check = tile(RCOcrType.MeasureArWidth)
        Thread.sleep(1000); idle() // the check has asked (200 ms after the start)
        ArCoreApk.availability = ArCoreApk.Availability.SUPPORTED_INSTALLED
        assertEquals("/app/MEASURE_AR_LENGTH", next(check).intent.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** The AR check without the camera permission: the check asks for it in its popup (drawn on a phone), whose cancel leaves. */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun withoutTheCameraTheCheckAsksAndItsCancelLeaves() {
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA)
        val check = tile(RCOcrType.MeasureArWidth)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = DataBindingUtil.findBinding<CardListBinding2>(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        testing.assertOnScreen(popup.titleText, popup.footerText)
        click(popup.titleText)
        assertTrue(check.isFinishing)
    }

    /** The view under [root] showing [text]. */
    private fun word(root: View, text: String): View = if (root is TextView && root.text == text) root else
        (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { runCatching { word(g.getChildAt(it), text) }.getOrNull() } }
            ?: throw AssertionError("no word $text")

    /** The phone tilted [angle] radians from lying flat (camera down) towards upright. */
    private fun tilt(angle: Double) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic).setValues(floatArrayOf(20f, 0f, -40f)).build())
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
            .setValues(floatArrayOf(0f, (9.81 * sin(angle)).toFloat(), (9.81 * cos(angle)).toFloat())).build())
    }

    /**
     * Tilt height and tilt area begin alike: the tip page with the user's height (160 cm) typed, then the camera page's three
     * shots at an object on the ground 160 cm away: the whole object, its foot (45° from straight down) and its top
     * (atan 2 from straight down, which puts it 80 cm high). Returns the page the last shot opens.
     */
    private fun measureTheObject(type: RCOcrType, onTip: (BannerBindingBase) -> Unit = {}, onCamera: (ContainerActivity) -> Unit = {}): ContainerActivity {
        val tip = tile(type)
        onTip(views(tip))
        views<BannerBindingBase>(tip).searchInput.setText("160")
        click(views<BannerBindingBase>(tip).btnStart)
        val camera = next(tip)
        onCamera(camera)
        val shoot = views<SwitchSettingsBinding>(camera).btnCamera
        click(shoot)
        tilt(Math.PI / 4); click(shoot)
        tilt(atan(2.0)); click(shoot)
        return next(camera)
    }

    private fun previewText(preview: ContainerActivity): String {
        assertEquals("/app/AREA_MEASURE_PREVIEW", preview.intent.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(listOf("复制", "返回", "分享", "保存到相册"),
            with(views<ShapeToggleBinding>(preview)) { listOf(btnCopy, btnBack, bottomLayout, btnSave) }.map { (it.getChildAt(0) as TextView).text.toString() }) // the buttons' words
        val text = views<ShapeToggleBinding>(preview).actionText
        idleUntil { text.text.isNotEmpty() }
        return text.text.toString()
    }

    /** The object's height from the phone's tilt is saved as a record and shown in its preview; the tip and camera pages, drawn on a phone, show their controls. */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun heightFromTiltIsSavedAndPreviewed() {
        val page = measureTheObject(RCOcrType.HeightMeasure, { testing.assertOnScreen(it.btnBack, it.searchInput, it.btnPop, it.btnStart) }) { camera ->
            // the camera page's controls; its height opens the height dialog (cancelled), its help the guide (closed)
            val bar = views<SwitchSettingsBinding>(camera)
            testing.assertOnScreen(bar.btnBack, bar.btnHelp, bar.btnCloseTip, bar.btnHeight, bar.btnCamera)
            click(bar.btnHeight)
            with((shadowOf(app).latestPopupWindow as UpdateHeightDialog).mDataBinding) { testing.assertOnScreen(btnSelectUnit, tvCancel, tvSure); click(tvCancel) }
            click(bar.btnHelp)
            val help = DataBindingUtil.findBinding<BannerBinding2>(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
            testing.assertOnScreen(help.titleView)
            click(help.titleView)
        }
        assertEquals("物体高度：80.00cm", previewText(page))
    }

    /** The tilt height with the user's height changed on the camera page (200 cm confirmed in its dialog): the object's height follows it. */
    @Test
    fun heightFromTiltFollowsTheHeightConfirmedOnTheCameraPage() {
        val page = measureTheObject(RCOcrType.HeightMeasure) { camera ->
            click(views<SwitchSettingsBinding>(camera).btnHeight)
            with((shadowOf(app).latestPopupWindow as UpdateHeightDialog).mDataBinding) { inputField.setText("200"); click(tvSure) }
        }
        assertEquals("物体高度：100.00cm", previewText(page))
    }

    /** A square drawn on the photo, scaled by the measured 80 cm height, is 6400 cm²; the tools lie on a phone's screen. */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun areaFromTiltAndPolygonIsSavedAndPreviewed() {
        val page = measureTheObject(RCOcrType.AreaMeasureAuto)
        assertEquals("/app/AUTO_MEASURE_AREA", page.intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val polygon = views<PolygonBinding>(page).polygonView
        idleUntil { polygon.drawable != null }
        with(views<PolygonBinding>(page)) { testing.assertOnScreen(btnUndo, btnRedo, btnClear, btnComplete, btnMeasure) }
        polygon.draw(Canvas(Bitmap.createBitmap(polygon.width, polygon.height, Bitmap.Config.ARGB_8888)))
        // near the photo's corner: the area's float sums over the corners' coordinates stay exact to 0.01
        val left = polygon.imageBounds.left + 10
        val top = polygon.imageBounds.top + 10
        fun tap(x: Float, y: Float) {
            val t = SystemClock.uptimeMillis()
            polygon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            polygon.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
        tap(left, top); tap(left + 100, top); tap(left + 100, top + 100); tap(left, top + 100)
        click(views<PolygonBinding>(page).btnComplete) // closed by its button
        click(views<PolygonBinding>(page).btnMeasure)
        assertEquals("合计面积：6400.00 cm²", previewText(next(page)))
    }
}
