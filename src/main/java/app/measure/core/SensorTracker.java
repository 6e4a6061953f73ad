/*
 * Listens to the light sensor and the accelerometer and turns their samples into threshold
 * triggers for a MotionListener. Each sensor path drops any sample that arrives within 70 ms of
 * its last accepted one, and fires at most one trigger per 1000 ms. sensorManager must be assigned
 * before startSensors, otherwise nothing is registered. Accelerometer samples are compared with
 * gyroThreshold and reported through onRotationTriggered. Light readings are compared with
 * accelThreshold and reported through onAccelerationTriggered.
 */
package app.measure.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.measure.callback.MotionListener;

public class SensorTracker implements SensorEventListener {

    public final float accelThreshold;
    public final float gyroThreshold;

    public SensorManager sensorManager;
    public MotionListener listener;

    /**
     * Last accepted accelerometer sample; these start at 0, so the first delta is the full
     * magnitude of the first reading.
     */
    public float prevX, prevY, prevZ;

    public long lastAccelSampleTime, lastAccelTriggerTime;
    public long lastGyroSampleTime, lastGyroTriggerTime;

    public SensorTracker(float accelThreshold, float gyroThreshold) {

        this.accelThreshold = accelThreshold;
        this.gyroThreshold = gyroThreshold;
    }

    public void startSensors() {

        if (null != sensorManager) {

            Sensor light = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            // 注册到光线传感器
            sensorManager.registerListener(this, light, SensorManager.SENSOR_DELAY_NORMAL);

            Sensor accel = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // 注册到加速度传感器
            sensorManager.registerListener(this, accel, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        long currTime = System.currentTimeMillis();

        if (Sensor.TYPE_ACCELEROMETER == event.sensor.getType()) {

            long deltaTime = currTime - lastGyroSampleTime;
            // Because the gap is at least 70 ms here, the division below never divides by zero.
            // The return leaves the whole method.
            if (70L > deltaTime) return;
            lastGyroSampleTime = currTime;

            // 通过加速度传感器的回调的event里面的values这个长度为3的数组获取到x,y,z三个轴的数值
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            float dx = x - prevX;
            float dy = y - prevY;
            float dz = z - prevZ;
            prevX = x;
            prevY = y;
            prevZ = z;

            // The change in the vector per millisecond, scaled by 10000. Example: dx 0.3, dy 0.4,
            // dz 0 give 0.5, and over a 100 ms gap that is 0.5 / 100 * 10000 = 50.
            float delta = (float) (Math.sqrt(dx * dx + dy * dy + dz * dz) / deltaTime * 10000);

            boolean trigger = gyroThreshold <= delta && 1000 <= currTime - lastGyroTriggerTime;

            if (trigger) { lastGyroTriggerTime = System.currentTimeMillis(); }

            if (null != listener) {

                listener.onRotationTriggered(delta, trigger);
            }
        }

        if (Sensor.TYPE_LIGHT == event.sensor.getType()) {

            if (70L > currTime - lastAccelSampleTime) return;
            lastAccelSampleTime = currTime;

            // Fires when the reading is strictly below the threshold and at least a second has
            // passed since the last light trigger.
            boolean trigger = accelThreshold > event.values[0] && 1000 <= (currTime - lastAccelTriggerTime);

            if (trigger) { lastAccelTriggerTime = System.currentTimeMillis(); }

            if (null != listener) {

                listener.onAccelerationTriggered(event.values[0], trigger);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
