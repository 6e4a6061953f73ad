package app.measure2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaRecorder
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.fragment.BindingFragment
import app.settings.SettingsStore
import app.ui.binding.CompassBinding
import app.ui.binding.DecibelMeterBinding
import app.ui.binding.LevelBinding
import app.ui.binding.ProtractorBinding
import com.bravotra.mesurecore.view.RulerView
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import testing.PHONE
import testing.ShadowDexFile
import testing.deviceStart
import java.time.Duration
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * The measuring tools, each from its Tools-tab tile (RouterUtils.onHomeMenuClick) in RecognizeApp as a
 * member opens it (the tiles are for members); the sensors come from Robolectric's sensor manager, the microphone is a
 * recorder the test feeds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
class MeasureToolsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun start() {
        deviceStart()
        SettingsStore.user = RCUser(usertoken = "token", vip = listOf(RCVip("1", "1", System.currentTimeMillis() / 1000 + 86400)))
    }

    @After
    fun end() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        SettingsStore.user = RCUser()
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** [type]'s tile tapped on the Tools tab: the screen it opens. */
    private fun tile(type: RCOcrType): BindingFragment<*> {
        val main = Robolectric.buildActivity(MainActivity::class.java).also(opened::add).setup().get()
        idle(1000)
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
        RouterUtils.onHomeMenuClick(main, UIDataProvider.getMeasureTools().first { it.ocrType == type }, "工具")
        val page = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(main).nextStartedActivity).also(opened::add).setup().get()
        idle()
        return page.supportFragmentManager.fragments.filterIsInstance<BindingFragment<*>>().single()
    }

    private fun sensor(type: Int): Sensor = ShadowSensor.newInstance(type).also { shadowOf(sensors).addSensor(it) }

    private fun send(sensor: Sensor, vararg values: Float) =
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build())

    private fun View.ruler(): RulerView? = this as? RulerView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).ruler() } }

    @Test
    fun rulerReadsTheDistanceFromTheTopRightCorner() {
        val ruler = tile(RCOcrType.RuleMeasure).mDataBinding.root.ruler()!!
        // a touch 20 mm left of the right edge reads 2.00 cm
        val x = ruler.measuredWidth - 20 * ruler.xPixelsPerMm
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0))
        assertEquals(2.0f, ruler.measuredX, 0.01f)
    }

    @Test
    fun protractorShowsTheAngleOfTheDraggedArm() {
        val binding = tile(RCOcrType.MeasureAngel).mDataBinding as ProtractorBinding
        val view = binding.protractorView
        val r = view.radius.toFloat()
        // the arm dragged up and to the right at 45 degrees from the centre: 135 degrees from the zero mark on the left
        val x = view.center.x + r * 0.7071f
        val y = view.center.y - r * 0.7071f
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0))
        assertEquals("135", binding.valueView.text.toString())
    }

    /**
     * With the microphone granted, the meter samples it every 500 ms; drawn at the phone size, its figure,
     * top triangles and passed ticks stand out from the page behind them.
     */
    @Test
    @Config(qualifiers = PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun decibelMeterTurnsTheMicrophoneAmplitudeIntoDecibels() {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val meter = (tile(RCOcrType.MeasureDb).mDataBinding as DecibelMeterBinding).decibelMeter
        var amplitude = 1000
        meter.recorder = object : MediaRecorder() {
            override fun getMaxAmplitude() = amplitude
        }
        idle(600)
        // 20 * lg(1000) = 60 dB; the needle turns 60 / 1.22 * 3 degrees
        assertEquals(60L, meter.db)
        assertEquals(60 / 1.22f * 3, meter.angle, 0.01f)

        val root = meter.rootView
        fun shot() = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val at = IntArray(2).also(meter::getLocationInWindow)
        val dp = meter.resources.displayMetrics.density
        val (cx, cy) = at[0] + meter.width / 2f to at[1] + meter.height / 2f
        val page = shot()
        val behind = page.getPixel(at[0] + 2, at[1] + 2)
        fun contrast(a: Int, b: Int) = maxOf(abs(Color.red(a) - Color.red(b)), abs(Color.green(a) - Color.green(b)), abs(Color.blue(a) - Color.blue(b)))
        // the pixels of a box [half] dp each way around (x, y) dp from the centre
        fun box(b: Bitmap, x: Float, y: Float, half: Float) = (-(half * dp).toInt()..(half * dp).toInt()).flatMap { i ->
            (-(half * dp).toInt()..(half * dp).toInt()).map { j -> b.getPixel((cx + x * dp).toInt() + i, (cy + y * dp).toInt() + j) }
        }
        fun figure(b: Bitmap) = box(b, 0f, 0f, 14f)
        assertTrue("the dB figure can't be told from the page", figure(page).count { contrast(it, behind) > 100 } > 20)
        // the right triangle's inside, and the left one's
        listOf(127f, -127f).forEach { x -> assertTrue("a triangle can't be seen", contrast(box(page, x, -133f, 0f).single(), behind) > 100) }
        // tick k lies 141 dp from the centre, turned -94 + 3k degrees from the upper left; at 147.5 degrees ticks 0-48
        // are passed
        fun tick(k: Int) = Math.toRadians(-94.0 + 3 * k).let { r ->
            box(page, (-100 * cos(r) + 100 * sin(r)).toFloat(), (-100 * sin(r) - 100 * cos(r)).toFloat(), 2f)
                .maxByOrNull { contrast(it, behind) }!!
        }
        assertTrue("a passed tick can't be told from the page", contrast(tick(10), behind) > 100)
        assertTrue("a passed tick can't be told from the rest", contrast(tick(10), tick(80)) > 60)

        // a louder sound: the figure follows it
        amplitude = 10000
        idle(600)
        assertEquals(80L, meter.db)
        assertNotEquals(figure(page), figure(shot()))
    }

    @Test
    fun compassShowsTheHeadingFromTheFieldAndGravity() {
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        val magnetic = sensor(Sensor.TYPE_MAGNETIC_FIELD)
        val screen = tile(RCOcrType.MeasureZnz)
        // the phone lies flat with magnetic north to its left: it points east (held still until the view's low-pass
        // filter has taken in the readings)
        repeat(200) {
            send(accelerometer, 0f, 0f, 9.81f)
            send(magnetic, -20f, 0f, -40f)
        }
        assertEquals("90.0°", (screen.mDataBinding as CompassBinding).titleView.text.toString())
    }

    @Test
    fun levelShowsTheTiltOfGravityOutOfTheScreen() {
        val gravity = sensor(Sensor.TYPE_GRAVITY)
        val screen = tile(RCOcrType.MeasureSpy)
        // gravity 30 degrees out of the screen's plane: sin 30 = 0.5 along y; the same reading twice passes the
        // level's too-fast-change filter
        send(gravity, 0f, 4.905f, 8.496f)
        Thread.sleep(5)
        send(gravity, 0f, 4.905f, 8.496f)
        assertEquals("-30", (screen.mDataBinding as LevelBinding).valueText.text.toString())
    }
}
