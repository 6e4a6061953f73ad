/*
 * Shows a bubble level driven by the gravity sensor. While the view is attached to a window, it
 * receives gravity events. Each event that is not too abrupt is turned from its x, y, z components
 * into a tilt angle (shown as text) and a text rotation. Those values are stored in shared fields,
 * the optional listener is notified, and a redraw is requested. The draw pass reads the fields: a
 * nonzero tilt draws two mirrored XOR circles with the angle text, while zero tilt draws a fixed
 * ring and may vibrate once the rotation settles at zero with the bubble near the centre.
 */
package com.bravotra.mesurecore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;

import com.bravotra.mesurecore.R;

import java.util.Locale;



public class LevelView extends View implements SensorEventListener {
    public PorterDuffXfermode mPDXfermode;
    public SensorManager sensorManager;
    public Paint.FontMetrics fontMetrics;
    public Sensor gravitySensor;
    public Paint strokePaint, fillPaint;
    /**
     * Previous event's values[0], [1] and [2], in that order; they measure how far the reading
     * moved since that event.
     */
    public float prevPitch, prevRoll, prevYaw;
    public String angleAz = "0°";
    /**
     * sensorX and sensorY are the x and y gravity components of the last accepted sample; bubleX
     * and bubleY are the bubble centre in pixels derived from them.
     */
    public float sensorX, sensorY, bubleX, bubleY;
    /**
     * angleX is the text rotation in degrees, from -180 to 180. prev_angleY starts at 0 and holds
     * angleX as of the last draw that took the level branch.
     */
    public float angleX, prev_angleY = angleX;
    /**
     * Together with curUpdateTime, holds the timestamps of the two most recent events; it starts
     * at 0.
     */
    public long lastUpdateTime;
    public long curUpdateTime;


    public final int circleBackColor;
    public final int backColor;
    public final float circleSize;
    public final float textSize;
    public Vibrator vibrator; // 震动
    /**
     * Tilt of the last accepted sample; starting nonzero makes the first draw use the out-of-level
     * branch.
     */
    public float mAngle = 2.0f;//角度
    public final float lineBorder;
    public final int levelTextColor;
    public final int levelBorderColor;
    public final int textColor;
    public final int style_2_backColor;
    public final int appVibratorTime;

    public OnLevelChangeListener imgListener;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);

        curUpdateTime = System.currentTimeMillis();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);//抗锯齿
        fillPaint.setDither(true);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);//抗锯齿
        strokePaint.setDither(true);

        mPDXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        fontMetrics = new Paint.FontMetrics();//获取Paint的FontMetrics

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LevelView);  //获取在attrs.xml里自定义的属性

        circleBackColor = array.getColor(R.styleable.LevelView_notlevel_circle_color, Color.WHITE);
        backColor = array.getColor(R.styleable.LevelView_notlevel_back_color, Color.BLACK);
        textColor = array.getColor(R.styleable.LevelView_notlevel_text_color, Color.BLACK);
        style_2_backColor = array.getColor(R.styleable.LevelView_level_back_color, 0xFF00FA9A);
        lineBorder = array.getDimension(R.styleable.LevelView_level_border_size, dip2px(3));
        textSize = array.getDimension(R.styleable.LevelView_rotation_text_size, dip2px(80));
        circleSize = array.getDimension(R.styleable.LevelView_circle_size, dip2px(90));
        appVibratorTime = array.getInt(R.styleable.LevelView_vibrator_time, 200);
        levelTextColor = array.getColor(R.styleable.LevelView_level_text_color, Color.WHITE);
        levelBorderColor = array.getColor(R.styleable.LevelView_level_border_color, Color.WHITE);
        array.recycle();
    }

    /**
     * Rounds to the nearest pixel, for example 3 dp at density 2.0 gives 6.5, cast down to 6.
     */
    public final int dip2px(float dpVal) {
        return (int) (dpVal * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister on detach, so events arrive only while the view is in a
        // window.
        sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAngle != 0) {
            canvas.drawColor(backColor);
            fillPaint.setStyle(Paint.Style.FILL);//充满
            fillPaint.setColor(circleBackColor);
            // Offscreen layer, so the XOR below combines only the circles and text drawn into it,
            // not the background filled above; restoreToCount composites it back.
            int saveLayerCount = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null);
            fillPaint.setXfermode(mPDXfermode);
            canvas.save();
            canvas.drawCircle(bubleX, bubleY, circleSize, fillPaint);
            canvas.restore();
            canvas.save();
            fillPaint.setColor(circleBackColor);
            // The second circle is the bubble mirrored through the view centre; where the two
            // circles overlap, XOR clears both.
            canvas.rotate(180, getMeasuredWidth() / 2.0f, getMeasuredHeight() / 2.0f);
            canvas.drawCircle(bubleX, bubleY, circleSize, fillPaint);
            canvas.restore();

            fillPaint.setTextAlign(Paint.Align.CENTER);  //这里是文字居中，也是baseline 上下左右都需要他
            fillPaint.setColor(textColor);//这里更改字体颜色
            fillPaint.setTextSize(textSize);//这里更改文字大小
            fillPaint.setXfermode(mPDXfermode);
            fillPaint.getFontMetrics(fontMetrics);
            fillPaint.setStrokeWidth(20);
            // Midpoint of the glyph box relative to the baseline; with ascent -80 and descent 20
            // it is -30, so the text is drawn 30 px below centre and appears vertically centred.
            float baseline = (fontMetrics.descent + fontMetrics.ascent) / 2;
            canvas.save();
            canvas.rotate(angleX, getMeasuredWidth() / 2.0f, getMeasuredHeight() / 2.0f);
            canvas.drawText(angleAz, getMeasuredWidth() / 2.0f, getMeasuredHeight() / 2.0f - baseline, fillPaint);
            canvas.restore();
            canvas.restoreToCount(saveLayerCount);
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            canvas.drawColor(style_2_backColor);
            canvas.save();
            strokePaint.setColor(levelTextColor);
            strokePaint.setTextAlign(Paint.Align.CENTER);  //这里是文字居中，也是baseline 上下左右都需要他
            strokePaint.setTextSize(textSize);//这里更改文字大小
            strokePaint.setStyle(Paint.Style.FILL);//充满
            strokePaint.getFontMetrics(fontMetrics);
            float baseline = (fontMetrics.descent + fontMetrics.ascent) / 2;
            canvas.rotate(angleX, getMeasuredWidth() / 2.0f, getMeasuredHeight() / 2.0f);
            canvas.drawText(angleAz, getMeasuredWidth() / 2.0f, getMeasuredHeight() / 2.0f - baseline, strokePaint);
            canvas.restore();
            canvas.save();
            strokePaint.setColor(levelBorderColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(lineBorder);
            canvas.drawCircle(getMeasuredWidth() / 2.0f, getMeasuredHeight() / 2.0f, circleSize, strokePaint);
            canvas.restore();
            // Squared distance from the bubble to the view centre; z below is its root in pixels.
            float a = (getMeasuredWidth() / 2.0f - bubleX) * (getMeasuredWidth() / 2.0f - bubleX) + (getMeasuredHeight() / 2.0f - bubleY) * (getMeasuredHeight() / 2.0f - bubleY);
            double z = (float) Math.sqrt(a);
            // 刚回到水平且气泡接近中心时震动提示
            if (prev_angleY != 0 && angleX == 0) {
                if (z < 20) {
                    if (vibrator.hasVibrator()) { // 判断手机硬件是否有震动马达
                        vibrator.vibrate(appVibratorTime); // 震动
                    }
                }
            }

            // Updated only in this branch, so the vibration check compares against the last level
            // draw.
            prev_angleY = angleX;
        }


    }

    public void setOnLevelChangeListener(OnLevelChangeListener mOnLevelChangeListener) {
        this.imgListener = mOnLevelChangeListener;

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Milliseconds between the two previous events. On the first event lastUpdateTime is 0,
        // making d very large. If d is 0, value1 becomes infinite or NaN, fails the check below,
        // and the sample is skipped.
        long d = curUpdateTime - lastUpdateTime;
        float azimuth = event.values[0];
        float pitch = event.values[1];
        float roll = event.values[2];
        Float dAzimuth = azimuth - prevPitch;
        Float dPitch = pitch - prevRoll;
        Float dRoll = roll - prevYaw;
        // Uses sensorX and sensorY from the previous accepted sample, since they are assigned
        // further down; 200 px per unit, so sensorX 0.5 places the bubble 100 px left of centre.
        bubleX = getWidth() / 2.0f - sensorX * 200;
        bubleY = getHeight() / 2.0f + sensorY * 200;
        prevPitch = azimuth;
        prevRoll = pitch;
        prevYaw = roll;

        // Length of the change vector between consecutive readings, scaled by elapsed time into
        // value1.
        double value2 = Math.sqrt(dAzimuth * dAzimuth + dPitch * dPitch + dRoll * dRoll);
        double value1 = (value2 / d) * 10000;

        if (value1 < 1500) {// 变化过快时忽略
            // Tilt from the horizontal plane: with the device flat, x and y are 0, so value is 0,
            // acos gives 90° and angle is 0; standing upright, z is 0, value is 1 and angle is
            // -90. Clamping keeps acos in range, so angle stays between -90 and 0.
            float e = azimuth * azimuth + pitch * pitch;
            double f = Math.sqrt(e);
            float g = e + roll * roll;
            double h = Math.sqrt(g);
            double value = f / h;

            if (value > 1.0) {
                value = 1;
            } else if (value < -1.0) {
                value = -1;
            }
            double radian = Math.acos(value);
            int angle = (int) Math.round(radian / Math.PI * 180 - 90);
            //角度值（已调整）
            float z = roll * roll + azimuth * azimuth;
            double i = Math.sqrt(z);
            double y = azimuth / i;
            double radian2 = Math.acos(y);
            // acos of x over the length of (x, z) lies in 0..π; scaled by 360/π and shifted, it
            // gives -180..180. For example, x 0 gives 0, and x positive with z 0 gives -180.
            float y2 = (float) Math.round(radian2 / Math.PI * 360 - 180);
            sensorX = azimuth;
            sensorY = pitch;
            angleAz = angle + "°";
            mAngle = angle;
            angleX = y2;
            if (imgListener != null) {
                // 显示当前获取到的传感器角度
                imgListener.onLevelChanged(mAngle);
            }
            invalidate();
        }
        // 更新时间
        lastUpdateTime = curUpdateTime;
        // Timestamps advance on every event, including rejected ones, so d always spans the two
        // most recent events.
        curUpdateTime = System.currentTimeMillis();
    }

    /**
     * Called from onSensorChanged for each accepted sample, before the redraw, with the tilt in
     * whole degrees from -90 to 0.
     */
    public interface OnLevelChangeListener {
        void onLevelChanged(float angle);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


}
