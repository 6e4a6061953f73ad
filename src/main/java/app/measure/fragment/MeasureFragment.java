/*
 * Shows a back-camera preview and reads the accelerometer and magnetometer to compute device
 * orientation. When debug mode is on, it prints the measured angles and the live orientation to
 * two text views. onViewCreated must run first: it finds the views, reads height and debug flags
 * from the arguments, and starts camera binding through CameraBinder. It also obtains the sensors
 * that onResume registers and onPause unregisters. Each accelerometer event recomputes orientation
 * from the latest magnetometer values and updates upsideDown. reset clears the readings and
 * reports the count, and PhotoSaveHandler delivers photo results through the same callback.
 */
package app.measure.fragment;


import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bravotra.mesurecore.R;
import com.bravotra.mesurecore.bean.MeasureMode;
import com.google.common.util.concurrent.ListenableFuture;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

import app.measure.angle.AngleReading;

/**
 * 测量 Fragment
 */
public class MeasureFragment extends Fragment implements SensorEventListener {

    /**
     * Row-major 3x3 matrix written by getRotationMatrix and read by getOrientation on each
     * accelerometer event.
     */
    public final float[] rotationMatrix = new float[9];
    /**
     * Both sensor arrays are reassigned to the incoming event's values array instead of being
     * copied into.
     */
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];
    /**
     * Azimuth, pitch and roll in radians, in that index order, as filled by getOrientation.
     */
    public final float[] orientation = new float[3];

    /**
     * Ground mode shows the first two readings in the debug text; the other mode shows all three.
     */
    public final AngleReading[] angles = { new AngleReading(), new AngleReading(), new AngleReading() };

    public int sampleCount = 0;
    /**
     * Set to 1 when the absolute roll exceeds 150 degrees and shown as looking up; otherwise 0,
     * shown as looking down.
     */
    public int upsideDown = 0;

    public MeasureMode mode = MeasureMode.groundOn;

    /**
     * Read from the "height" argument; it stays 0 when no arguments are set.
     */
    public float userHeight;

    public boolean debugMode;

    public PreviewView viewFinder;
    public AppCompatTextView debugText1;
    public AppCompatTextView debugText2;

    public Sensor accelerometer, magnetometer;
    public SensorManager sensorManager;

    public ImageCapture imageCapture;

    public MeasureCallback callback;

    public MeasureFragment() { super(R.layout.fragment_measure_height); }

    public void reset() {

        sampleCount = 0;

        // A zero angle with direction 0 makes describeDirection return an empty label.
        for (AngleReading angle : angles) {

            angle.angleRadians = 0;
            angle.direction = 0;
        }

        if (null != callback) { callback.onSampleCountChanged(sampleCount); }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();

        // Relies on sensorManager from onViewCreated, which runs before the fragment first pauses.
        sensorManager.unregisterListener(this);

        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();

        // Registered on each resume and removed on pause, so no readings arrive while the fragment
        // is paused.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);

        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // Magnetometer events only store values; orientation is recomputed on accelerometer
        // events, using the last stored field.
        if (Sensor.TYPE_MAGNETIC_FIELD == event.sensor.getType()) { geomagnetic = event.values; }

        if (Sensor.TYPE_ACCELEROMETER == event.sensor.getType()) {

            gravity = event.values;

            // No inclination matrix is needed, so null is passed.
            SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
            SensorManager.getOrientation(rotationMatrix, orientation);

            double azimuth = Math.toDegrees(orientation[0]);
            double pitch = Math.toDegrees(orientation[1]); // 俯仰角
            double roll = Math.toDegrees(orientation[2]); // 水平滚转角
            
            // Example: a roll of -170 degrees gives an absolute value of 170, above 150, so
            // upsideDown becomes 1; a roll of 20 gives 0.
            if (150 < Math.abs(roll)) {

                upsideDown = 1;

            } else {

                upsideDown = 0;
            }

            // The debug text is refreshed on every accelerometer event and needs the text views
            // found in onViewCreated.
            if (debugMode) {

                if (MeasureMode.groundOn == mode) {

                    debugText1.setText(String.format(
                            Locale.CHINA, "测量模式：%s\n测量人身高：%.2f\n角度1：%.2f %s\n角度2：%.2f %s",
                            "在地面", userHeight, angles[0].getAngle(), angles[0].describeDirection(), angles[1].getAngle(), angles[1].describeDirection()
                    ));

                } else {

                    debugText1.setText(String.format(
                            Locale.CHINA, "测量模式：%s\n测量人身高：%.2f\n角度1：%.2f %s\n角度2：%.2f %s\n角度3：%.2f %s",
                            "不在地面", userHeight, angles[0].getAngle(), angles[0].describeDirection(), angles[1].getAngle(), angles[1].describeDirection(), angles[2].getAngle(), angles[2].describeDirection()
                    ));
                }

                // A fixed width of 7 keeps the three angle columns aligned as values change sign.
                debugText2.setText(String.format(
                    Locale.CHINA, "方向角：%7.2f\n倾斜角：%7.2f\n旋转角：%7.2f\n视角：%s", azimuth, pitch, roll, (0 == upsideDown ? "俯视" : "仰视")
                 ));
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {}

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewFinder = view.findViewById(R.id.view_finder);
        debugText1 = view.findViewById(R.id.tv_debug1);
        debugText2 = view.findViewById(R.id.tv_debug2);

        if (null != getArguments()) {

            // The Bundle getters return 0 and false when these keys are absent.
            userHeight = getArguments().getFloat("height");
            debugMode = getArguments().getBoolean("debug");
        }

        ListenableFuture<ProcessCameraProvider> cameraFuture = ProcessCameraProvider.getInstance(requireContext());

        // The binder runs on the main thread once the camera provider is ready.
        cameraFuture.addListener(new CameraBinder(this, cameraFuture), ContextCompat.getMainExecutor(requireContext()));

        sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);

        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * reset reports counts through onSampleCountChanged, and PhotoSaveHandler reports saved paths
     * through onPhotoResult.
     */
    public interface MeasureCallback {

        void onPhotoResult(String path);
        void onHeightChanged(float height);
        void onModeChanged(int mode);
        void onSampleCountChanged(int count);
    }
}
