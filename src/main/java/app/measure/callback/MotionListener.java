/*
 * Callback contract for orientation angles, a motion reset, threshold triggers carrying the
 * measured value and whether they fired, and step counts.
 */
package app.measure.callback;

public interface MotionListener {

    void onPitchChanged(double angle);
    void onRollChanged(double angle);
    void onTiltChanged(double angle);
    void onMotionReset();

    void onAccelerationTriggered(float value, boolean trigger);
    void onRotationTriggered(float value, boolean trigger);

    void onStepCountChanged(int count);
}
