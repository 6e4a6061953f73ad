package app.measure2

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaRecorder
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import app.ui.binding.CompassBinding
import app.ui.binding.CompassBindingImpl
import app.ui.binding.DecibelBinding
import app.ui.binding.DecibelMeterBinding
import app.ui.binding.EmptyStateBinding2
import app.ui.binding.LevelBinding
import app.ui.binding.LevelIndicatorBinding
import app.ui.binding.ProtractorBinding
import app.ui.binding.ProtractorBinding2
import com.bravotra.mesurecore.view.RulerView
import com.zaltevio.frame.base.BetterBaseActivity
import com.zaltevio.recognize.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import testing.ScreenLayouts

/**
 * The measuring tools (jobs 111-115), each opened in the app's fragment container as its route opens it; the sensors
 * come from Robolectric's sensor manager, the microphone is a recorder the test feeds.
 */
/** The component as a binding's Java constructor takes it (the app passes null where it has none). */
@Suppress("UNCHECKED_CAST")
private fun <T> component(c: DataBindingComponent?): T = c as T

@RunWith(RobolectricTestRunner::class)
class MeasureToolsTest {

    private val sensors = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private fun <F : Fragment> open(fragment: F): F {
        val activity = Robolectric.buildActivity(BetterBaseActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(R.id.activity_container, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    private fun sensor(type: Int): Sensor = ShadowSensor.newInstance(type).also { shadowOf(sensors).addSensor(it) }

    private fun send(sensor: Sensor, vararg values: Float) =
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build())

    @Test
    fun rulerReadsTheDistanceFromTheTopRightCorner() {
        ScreenLayouts.use("layout/fragment_rule_measure_0" to { c, v -> EmptyStateBinding2(component(c), v) })
        val screen = open(RuleMeasureActivity())
        val ruler = ((screen.mDataBinding.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as RulerView
        // a touch 20 mm left of the right edge reads 2.00 cm
        val x = ruler.measuredWidth - 20 * ruler.xPixelsPerMm
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0))
        assertEquals(2.0f, ruler.measuredX, 0.01f)
    }

    @Test
    fun protractorShowsTheAngleOfTheDraggedArm() {
        ScreenLayouts.use("layout/fragment_angel_measure_0" to { c, v -> ProtractorBinding2(c, v) })
        val screen = open(AngleMeasureActivity())
        val binding = screen.mDataBinding as ProtractorBinding
        val view = binding.protractorView
        val r = view.radius.toFloat()
        // the arm dragged up and to the right at 45 degrees from the centre: 135 degrees from the zero mark on the left
        val x = view.center.x + r * 0.7071f
        val y = view.center.y - r * 0.7071f
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0))
        assertEquals("135", binding.valueView.text.toString())
    }

    @Test
    fun decibelMeterTurnsTheMicrophoneAmplitudeIntoDecibels() {
        ScreenLayouts.use("layout/fragment_custom_decibel_0" to { c, v -> DecibelBinding(c, v) })
        val screen = open(DecibelMeasureActivity())
        val meter = (screen.mDataBinding as DecibelMeterBinding).decibelMeter
        meter.recorder = object : MediaRecorder() {
            override fun getMaxAmplitude() = 1000
        }
        meter.sampleDecibel()
        // 20 * lg(1000) = 60 dB; the needle turns 60 / 1.22 * 3 degrees
        assertEquals(60L, meter.db)
        assertEquals(60 / 1.22f * 3, meter.angle, 0.01f)
    }

    @Test
    fun compassShowsTheHeadingFromTheFieldAndGravity() {
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        val magnetic = sensor(Sensor.TYPE_MAGNETIC_FIELD)
        ScreenLayouts.use("layout/fragment_custom_compass_0" to { c, v -> CompassBindingImpl(c, v) })
        val screen = open(CompassMeasureActivity())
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
        ScreenLayouts.use("layout/fragment_custom_level_0" to { c, v -> LevelIndicatorBinding(c, v) })
        val screen = open(LevelMeasureActivity())
        // gravity 30 degrees out of the screen's plane: sin 30 = 0.5 along y; the same reading twice passes the
        // level's too-fast-change filter
        send(gravity, 0f, 4.905f, 8.496f)
        Thread.sleep(5)
        send(gravity, 0f, 4.905f, 8.496f)
        assertEquals("-30", (screen.mDataBinding as LevelBinding).valueText.text.toString())
    }
}
