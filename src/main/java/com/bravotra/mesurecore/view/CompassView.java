/*
 * Draws a compass dial whose tick ring turns with the device heading, using readings from the
 * accelerometer and the magnetometer. Sensor listeners are registered when the view is attached
 * and removed when it is detached. Each event is low-pass filtered into shared arrays and combined
 * into a rotation matrix. From that come the azimuth and the bubble position fields, which onDraw
 * reads after invalidate. Colors and sizes come from XML attributes read once in the constructor,
 * and a registered listener hears each new azimuth.
 */
package com.bravotra.mesurecore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bravotra.mesurecore.R;

import java.util.Locale;



public class CompassView extends View implements SensorEventListener {

    public SensorManager sensorManager;
    public Sensor magneticSensor;
    public Sensor accelerometerSensor;
    public Paint paint;
    public Path path;
    public Paint.FontMetrics fontMetrics;
    public Vibrator vibrator;
    /**
     * Center of the bubble circle drawn in onDraw, offset from the view center by the filtered
     * accelerometer x and y.
     */
    public float pointerX, pointerY;


    /**
     * Filtered magnetometer reading that starts at zero and persists between events, so each new
     * sample is blended into it rather than replacing it.
     */
    public final float[] magneticValues = new float[3];

    /**
     * Filtered accelerometer reading, updated like magneticValues; its x and y also place the
     * bubble.
     */
    public final float[] accelerometerValues = new float[3];

    /**
     * Both 3x3 matrices are overwritten by SensorManager.getRotationMatrix on every event, and
     * only rotationMatrix is passed on to getOrientation.
     */
    public final float[] rotationMatrix = new float[9];

    public final float[] inclinationMatrix = new float[9];

    public final float[] orientationValues = new float[3];

    /**
     * Weight kept from the previous filtered value, so each new sample adds only 3%: a steady
     * reading of 10 becomes 0.3 after one event and 10*(1-0.97^n) after n events.
     */
    private final float ALPHA = 0.97f;
    /**
     * Heading in degrees in [0, 360), written by onSensorChanged and read by onDraw to turn the
     * tick ring and the four inner labels.
     */
    public float azimuth;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        paint = new Paint();
        path = new Path();
        paint.setAntiAlias(true);
        fontMetrics = new Paint.FontMetrics();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);


        // Each attribute falls back to the literal default when the layout leaves it unset, and
        // recycle must come after the last read so the TypedArray is returned.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CompassView);
        innerTextColor = ta.getColor(R.styleable.CompassView_inner_text_color, 0xFFCCCCCC);
        tickMarksColor = ta.getColor(R.styleable.CompassView_tick_marks_color, 0xFFFFFFFF);
        crossLineColor = ta.getColor(R.styleable.CompassView_cross_line_color, 0xFFFFFFFF);
        tickTextColor = ta.getColor(R.styleable.CompassView_tick_text_color, 0xFFFFFFFF);
        directionOutColor = ta.getColor(R.styleable.CompassView_direction_out_color, 0xFFFFFFFF);
        triangleOutColor = ta.getColor(R.styleable.CompassView_triangle_out_color, 0xFFFF0000);
        centerTenColor = ta.getColor(R.styleable.CompassView_center_ten_color, 0xFF555555);
        centerCircleColor = ta.getColor(R.styleable.CompassView_center_circle_color, 0xFF1E1E1E);

        // These dimension defaults go through dpToPx, which calls getResources and therefore works
        // only after the super constructor has run.
        centerCircleRadius = ta.getDimension(R.styleable.CompassView_center_circle_radius, dpToPx(50));
        innerBorderTextSize = ta.getDimension(R.styleable.CompassView_inner_border_text, dpToPx(20));
        outerBorderTextSize = ta.getDimension(R.styleable.CompassView_outer_border_text, dpToPx(15));
        ta.recycle();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 50 dp at density 2.75
     * gives 137.5 + 0.5 = 138.
     */
    public final int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Although these final fields are declared below the constructor, Java still requires each one
     * to be assigned exactly once there.
     */
    public final int innerTextColor;
    public final int tickMarksColor;
    public final int crossLineColor;
    public final int tickTextColor;
    public final int directionOutColor;
    public final int triangleOutColor;
    public final int centerTenColor;
    public final int centerCircleColor;


    public final float centerCircleRadius;
    public final float innerBorderTextSize;
    public final float outerBorderTextSize;


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A device may lack either sensor, in which case getDefaultSensor returned null and that
        // sensor is simply not registered.
        if (magneticSensor != null) {
            sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
        }
        if (accelerometerSensor != null) {
            sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // One call removes this listener from both sensors, so no events arrive after detach.
        sensorManager.unregisterListener(this); // 取消传感器监听
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制中心圆环
        canvas.save();

        paint.setColor(centerCircleColor);
        // The circle is drawn around the accelerometer-driven point, and its cross arms reach half
        // the radius on each side, e.g. 25 dp for the default 50 dp radius.
        canvas.drawCircle(pointerX, pointerY, centerCircleRadius, paint);

        paint.setColor(centerTenColor);
        paint.setStrokeWidth(3);
        canvas.drawLine(pointerX - centerCircleRadius / 2, pointerY, pointerX + centerCircleRadius / 2, pointerY, paint);

        paint.setStrokeWidth(3);
        canvas.drawLine(pointerX, pointerY - centerCircleRadius / 2, pointerX, pointerY + centerCircleRadius / 2, paint);
        canvas.restore();

        // 绘制方向指针
        canvas.save();
        paint.setColor(directionOutColor);
        paint.setStrokeWidth(8);
        // Fixed vertical pointer from 120 dp to 180 dp above the view center; it does not rotate
        // with the azimuth.
        canvas.drawLine(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(120), getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(180), paint);
        canvas.restore();


        //绘制中心双向十字交叉线
        canvas.save();

        paint.setColor(crossLineColor);
        paint.setStrokeWidth(2);
        canvas.drawLine(getMeasuredWidth() / 2f - dpToPx(80), getMeasuredHeight() / 2f, getMeasuredWidth() / 2f + dpToPx(80), getMeasuredHeight() / 2f, paint);

        paint.setStrokeWidth(2);
        canvas.drawLine(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(80), getMeasuredWidth() / 2f, getMeasuredHeight() / 2f + dpToPx(80), paint);

        canvas.restore();


        // Each loop pass calls save without a matching restore, so the 2-degree rotations
        // accumulate to 360 over 180 passes. restoreToCount then unwinds all of those saves along
        // with the -azimuth rotation.
        int tickSaveCount = canvas.save();
        canvas.rotate(-azimuth, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        for (int i = 0; i < 180; i++) {
            //绘制刻度线
            if (i % 15 == 7) {
                canvas.save();
                paint.setColor(tickMarksColor);
                paint.setStrokeWidth(8);
                // Both endpoints lie on the upper-left diagonal, about 120 dp to 134 dp from the
                // center, so each tick is a short radial line.
                canvas.drawLine(getMeasuredWidth() / 2f - dpToPx(85), getMeasuredHeight() / 2f - dpToPx(85), getMeasuredWidth() / 2f - dpToPx(95), getMeasuredHeight() / 2f - dpToPx(95), paint);
                canvas.rotate(2, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
                continue;
            }

            canvas.save();
            paint.setColor(tickMarksColor);
            paint.setStrokeWidth(1.5f);
            canvas.drawLine(getMeasuredWidth() / 2f - dpToPx(85), getMeasuredHeight() / 2f - dpToPx(85), getMeasuredWidth() / 2f - dpToPx(95), getMeasuredHeight() / 2f - dpToPx(95), paint);
            canvas.rotate(2, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);

        }

        canvas.restoreToCount(tickSaveCount);


        //绘制最上边箭头
        canvas.save();
        paint.setColor(triangleOutColor);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Filled triangle with its apex 145 dp above the center and a 16 dp wide base at 135 dp.
        path.moveTo(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(145));
        path.lineTo(getMeasuredWidth() / 2f - dpToPx(8), getMeasuredHeight() / 2f - dpToPx(135));
        path.lineTo(getMeasuredWidth() / 2f + dpToPx(8), getMeasuredHeight() / 2f - dpToPx(135));
        canvas.drawPath(path, paint);
        canvas.restore();


        canvas.save();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);


        paint.setColor(tickTextColor);
        paint.setTextSize(outerBorderTextSize);

        // The twelve degree labels sit 150 dp above the center, and each rotate adds another 30
        // degrees to the one before; the restore below clears the total of 330 degrees.
        canvas.drawText("0", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("30", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("60", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("90", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("120", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("150", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("180", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("210", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("240", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("270", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("300", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(150), paint);
        canvas.rotate(30, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawText("330", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(150), paint);

        canvas.restore();


        canvas.save();

        paint.setTextAlign(Paint.Align.CENTER);

        paint.setColor(innerTextColor);
        paint.setTextSize(innerBorderTextSize);

        paint.getFontMetrics(fontMetrics);
        float top = fontMetrics.ascent;
        float bottom = fontMetrics.descent;
        // Ascent is negative, so with ascent -18 and descent 5 this gives -6.5, and subtracting it
        // lowers the text by 6.5 px so that the glyphs are vertically centered on the anchor
        // point.
        float baseline = (bottom + top) / 2;


        canvas.save();
        // Each of the four labels stays at a fixed spot but is turned by +azimuth about its own
        // anchor, whereas the tick ring turns by -azimuth about the view center.
        canvas.rotate(azimuth, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(100));
        canvas.drawText("北", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f - dpToPx(100) - baseline, paint);
        canvas.restore();

        canvas.save();
        canvas.rotate(azimuth, getMeasuredWidth() / 2f - dpToPx(100), getMeasuredHeight() / 2f);
        canvas.drawText("西", getMeasuredWidth() / 2f - dpToPx(100), getMeasuredHeight() / 2f - baseline, paint);
        canvas.restore();


        canvas.save();
        canvas.rotate(azimuth, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f + dpToPx(100));
        canvas.drawText("南", getMeasuredWidth() / 2f, getMeasuredHeight() / 2f + dpToPx(100) - baseline, paint);
        canvas.restore();


        canvas.save();
        canvas.rotate(azimuth, getMeasuredWidth() / 2f + dpToPx(100), getMeasuredHeight() / 2f);
        canvas.drawText("东", getMeasuredWidth() / 2f + dpToPx(100), getMeasuredHeight() / 2f - baseline, paint);
        canvas.restore();


        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming specs are ignored, and the view is always forced to an exact size taken
        // from the display pixel metrics.
        int height = getResources().getDisplayMetrics().heightPixels;
        int width = getResources().getDisplayMetrics().widthPixels;

        int widthPadding = height;

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthPadding, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {


        // Only the array for the sensor that fired is updated, and the orientation below is
        // rebuilt from it together with the latest value of the other array.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            // 低通滤波
            accelerometerValues[0] = ALPHA * accelerometerValues[0] + (1 - ALPHA) * sensorEvent.values[0];
            accelerometerValues[1] = ALPHA * accelerometerValues[1] + (1 - ALPHA) * sensorEvent.values[1];
            accelerometerValues[2] = ALPHA * accelerometerValues[2] + (1 - ALPHA) * sensorEvent.values[2];
        } else if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // 低通滤波
            magneticValues[0] = ALPHA * magneticValues[0] + (1 - ALPHA) * sensorEvent.values[0];
            magneticValues[1] = ALPHA * magneticValues[1] + (1 - ALPHA) * sensorEvent.values[1];
            magneticValues[2] = ALPHA * magneticValues[2] + (1 - ALPHA) * sensorEvent.values[2];
        }


        // This call returns false when the filtered vectors cannot define an orientation, for
        // example when gravity is near zero, and then nothing below is updated or redrawn.
        boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix,
                accelerometerValues, magneticValues);
        if (success) {
            SensorManager.getOrientation(rotationMatrix, orientationValues);

            // getOrientation gives the azimuth in radians in [-pi, pi], so after conversion r lies
            // in [-180, 180].
            float r = (float) Math.toDegrees(orientationValues[0]);
            float p = (float) Math.toDegrees(orientationValues[1]);
            float y = (float) Math.toDegrees(orientationValues[2]);

            float a = accelerometerValues[0];
            float b = accelerometerValues[1];

            // Example: a filtered x of 2 and y of -3 put the bubble 10 px left of and 15 px above
            // the view center.
            pointerX = getMeasuredWidth() / 2f - a * 5;
            pointerY = getMeasuredHeight() / 2f + b * 5;


            float previousAzimuth = azimuth;
            // Negative headings are shifted into [0, 360), so -90 becomes 270, while 0 to 180 is
            // kept as it is.
            if (r <= 180 && r >= 0) {
                azimuth = r;
            } else if (r >= -180 && r < 0) {
                azimuth = r + 360;
            }

            // The listener is called on every successful update, even when the azimuth has not
            // changed.
            if (compassChangeListener != null) {
                compassChangeListener.onAzimuthChanged(azimuth);
            }

            // This is true whenever the azimuth moves into a different 15° sector since the last
            // update, such as from 44.9 to 45.01.
            if ((int) (previousAzimuth / 15) != (int) (azimuth / 15)) {
                vibrator.vibrate(2);
            }

            // Schedules onDraw, which reads the azimuth and pointer fields set above.
            invalidate();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Null unless set; onSensorChanged checks for null before each call, and passing null to the
     * setter stops the callbacks.
     */
    public CompassChangeListener compassChangeListener;

    public void setOnCompassChangeListener(CompassChangeListener compassChangeListener) {
        this.compassChangeListener = compassChangeListener;
    }

    public interface CompassChangeListener {
        void onAzimuthChanged(float azimuth);
    }
}
