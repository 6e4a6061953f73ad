/*
 * Draws a circular sound-level gauge and drives it from the microphone. On attach, the view paints
 * a colour sweep into an off-screen bitmap and starts a MediaRecorder writing to a temporary file.
 * It also starts a sample that reposts itself every 500 ms, turning the recorder's peak amplitude
 * into decibels and then into a pointer angle. onDraw reads db and angle to paint the ring, 96
 * ticks, the gradient arc, the value text and the pointer, whose colour is taken from the bitmap
 * at the matching angle. Detaching stops and releases the recorder, cancels the pending sample and
 * deletes the file.
 */
package com.bravotra.mesurecore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;


import com.bravotra.mesurecore.R;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public class DecibelMeterView extends View {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // 外环的颜色
    public final int outerRingColor;
    // 外环宽度大小
    public final float outerRingSize;
    // 刻度线的颜色
    public final int scaleLineColor;
    // 渐变部份的开始颜色
    public final int gradientStartColor;
    // 渐变部份的第二个颜色
    public final int gradientTwoColor;
    // 渐变部份的第三个颜色
    public final int gradientThreeColor;
    // 渐变部份的第四个颜色
    public final int gradientFourColor;
    // 三角形颜色
    public final int triangleColor;
    // 已通过标志线的颜色
    public final int passMarkColor;
    // 渐变结束时的颜色
    public final int gradientStopColor;
    // 文本颜色
    public final int textColor;
    // 文本大小
    public final float textSize;

    /**
     * Shared paint for the ring, ticks, end bars, text, pointer and triangles; settings carry over
     * between these parts, so the pointer inherits the 8 px stroke and FILL style set earlier.
     */
    public Paint paint;

    // 指针的角度
    public float angle = 0;

    // 此圆的半径
    public float radius;

    /**
     * Set from the measure spec in onMeasure and used only to centre the rebuilt gradient there.
     */
    public int centerX, centerY;

    /**
     * Reused on every draw as the square bounding the gradient arc, 105 dp on each side of the
     * centre.
     */
    public RectF rect = new RectF();
    /**
     * Keeps the sweep gradient shader apart from paint, so the shader never affects the other
     * parts.
     */
    public Paint arcPaint = new Paint();

    /**
     * Paints the ticks the pointer has passed; only its colour is set, so stroke settings are the
     * defaults.
     */
    public Paint passPaint = new Paint();

    /**
     * Reused for both top triangles.
     */
    public Path path = new Path();

    /**
     * Fill paint used only to render the gradient wedge into the lookup bitmap.
     */
    public Paint paint2;

    // 渐变色
    public int[] colors;

    /**
     * Stops for the five colours as fractions of a full turn; it must stay the same length as
     * colors, and below 0.2 (the first 72 degrees) the start colour is used.
     */
    public float[] pos = {0.2f, 0.625f, 0.75f, 0.875f, 1f};

    /**
     * Made around (230, 230) in getGradientColorTheArc and shared by the bitmap and the on-screen
     * arc; onMeasure can replace it with one centred on the view.
     */
    public SweepGradient mSweepGradient;

    /**
     * 460 by 460 lookup image of the gradient wedge; onDraw reads the pointer colour from it, so
     * it must exist before the first draw.
     */
    public Bitmap bitmap;

    // 去到的分贝值
    public long db = 0;

    /**
     * Reused so onDraw does not allocate font metrics each frame.
     */
    public Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    /**
     * 分贝的感应监听
     */
    public interface DecibelChangeListener {
    }
    // 取样频率，500ms取样一次
    public final Handler handler = new Handler();
    /**
     * Passed both to postDelayed and to removeCallbacks on detach, so it must stay the same
     * instance.
     */
    public final Runnable sampling = () -> sampleDecibel();
    /**
     * Non-null only while recording; sampleDecibel relies on this to decide whether to keep
     * rescheduling.
     */
    public MediaRecorder recorder;


    // 录音保存的文件
    public File outputFile = null;
    /**
     * Set to external storage in onMeasure when it is mounted; while null, File.createTempFile
     * uses the default temporary directory.
     */
    public File outputDir = null;
    /**
     * File.createTempFile requires a prefix of at least three characters.
     */
    public String outPrefix = "recaudio_";
    public DecibelChangeListener listener;

    /**
     * Reads styled attributes, each with a fallback colour or size.
     */
    public DecibelMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DecibelMeterView);
        outerRingColor = ta.getColor(R.styleable.DecibelMeterView_outer_ring_color, 0xFF888888);
        outerRingSize = ta.getDimension(R.styleable.DecibelMeterView_outer_ring_size, dpToPx(2));
        scaleLineColor = ta.getColor(R.styleable.DecibelMeterView_scale_line_color, 0xFF888888);
        gradientStartColor = ta.getColor(R.styleable.DecibelMeterView_gradient_start_color, 0xFF009AD6);
        gradientTwoColor = ta.getColor(R.styleable.DecibelMeterView_gradient_two_color, 0xFF3CDF5F);
        gradientThreeColor = ta.getColor(R.styleable.DecibelMeterView_gradient_three_color, 0xFFCDD513);
        gradientFourColor = ta.getColor(R.styleable.DecibelMeterView_gradient_four_color, 0xFFFF4639);
        triangleColor = ta.getColor(R.styleable.DecibelMeterView_triangle_color, 0xFFFFFFFF);
        passMarkColor = ta.getColor(R.styleable.DecibelMeterView_pass_mark_color, 0xFFFFFFFF);
        gradientStopColor = ta.getColor(R.styleable.DecibelMeterView_gradient_stop_color, 0xFFFF4639);
        // This default is opaque white, so the reading is visible even when text_color is not
        // set.
        textColor = ta.getColor(R.styleable.DecibelMeterView_text_color, 0xFFFFFFFF);
        textSize = ta.getDimension(R.styleable.DecibelMeterView_text_size, dpToPx(20));
        // Returns the TypedArray once every value has been read.
        ta.recycle();
        paint = new Paint();
        // Order must match pos: start, two, three, four, then stop.
        colors = new int[]{gradientStartColor, gradientTwoColor, gradientThreeColor,
                gradientFourColor, gradientStopColor};
        // The view is not measured yet, so these start at zero until onMeasure sets them.
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        paint2 = new Paint();
    }

    /**
     * 得到角度对应哪种颜色
     * 将渐变弧形画到一张bitmap上，之后按角度从bitmap上取色
     */
    private void getGradientColorTheArc() {
        // The 460 px size is fixed and independent of the view; the centre (230, 230) and the
        // sampling radius 200 in onDraw depend on it.
        bitmap = Bitmap.createBitmap(460, 460, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        paint2.setAntiAlias(true);
        // 渐变色
        mSweepGradient = new SweepGradient(230, 230, colors, pos);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setShader(mSweepGradient);
        // Uses the same 56 degree turn and 285 degree counter-clockwise sweep as the on-screen
        // arc, so angles line up; useCenter true fills a wedge, so any radius inside it gives the
        // colour for that angle.
        canvas.rotate(56, 230, 230);
        RectF oval = new RectF(0, 0, 460, 460);
        canvas.drawArc(oval, 0, -285, true, paint2);
        canvas.restore();
        invalidate();
    }

    /**
     * 设置测得的分贝值
     */
    private void setDecibelValue(long db) {
        // 分贝值换算成指针旋转角度
        angle = db / 1.22f * 3;
        // For example, 61 dB gives 61 / 1.22 * 3 = 150 degrees, or 50 ticks, and the last tick at
        // 285 degrees is reached at about 116 dB.
        invalidate();
    }

    public final int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 2 dp at density 2.75 is 5.5 + 0.5 = 6 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 分贝取样
     */
    public final void sampleDecibel() {
        // The recorder is null before attach, after a failed start and after detach, and any of
        // these ends the 500 ms chain.
        if (recorder != null) {
            // getMaxAmplitude gives the peak since the previous call, so each sample covers the
            // last interval; 1000 gives 20 * 3 = 60 dB, and a value of 1 or less leaves db as it
            // was.
            double amplitude = recorder.getMaxAmplitude() / 1;
            if (amplitude > 1)
                db = Math.round(20 * Math.log10(amplitude)); // 分贝=20*lg(振幅)
            Log.d("TAG", Intrinsics.stringPlus("initView() called ", Long.valueOf(db)));
            setDecibelValue(db);
            // Reposts itself, so a single call keeps sampling until the recorder is null or the
            // callback is removed.
            handler.postDelayed(sampling, 500);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 得到弧形上每个角度对应的颜色
        getGradientColorTheArc();
        // MediaRecorder must get source, format, encoder and output file in this order, then
        // prepare before start, or it throws IllegalStateException.
        try {
            outputFile = File.createTempFile(outPrefix, ".amr", outputDir);
            if (null == recorder) {
                recorder = new MediaRecorder();
            }
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.setMaxDuration(600000); // 最大长度 10 分钟
            recorder.prepare();
            recorder.start();
            // Takes the first sample at once, which starts the 500 ms chain.
            sampleDecibel();
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the recorder is released and nulled, so sampling and detach skip
            // it.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // stop, reset and release, in that order, end the recording and free the recorder; the
        // pending sample is then removed so no callback runs after detach.
        if (recorder != null) {
            recorder.stop();
            recorder.reset();
            recorder.release(); // 释放资源
            recorder = null;
        }
        // 停止记录
        handler.removeCallbacks(sampling);
        // Deletes the temporary recording so an attach and detach cycle leaves no file behind.
        if (outputFile != null) {
            outputFile.delete();
            outputFile = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each part saves and restores the canvas around its own rotation, so the next part starts
        // unrotated.
        super.onDraw(canvas);

        // 绘制外环
        paint.setColor(outerRingColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outerRingSize);
        paint.setAntiAlias(true); // 设置抗锯齿，可以使圆的边不锯齿状
        // Drawn 10 dp inside half of the smaller side, which onMeasure stores in radius.
        canvas.drawCircle(getMeasuredWidth() / 2f,
                getMeasuredHeight() / 2f, radius - dpToPx(10), paint);

        canvas.save();
        // 绘制刻度盘
        paint.setColor(scaleLineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2); // 描边宽度
        // -180 / 2 - 4 is integer math giving -94 degrees; it turns the tick, drawn along the
        // upper-left diagonal, to the lower left.
        canvas.rotate(-180 / 2 - 4, getMeasuredWidth() / 2f,
                getMeasuredHeight() / 2f);
        // 96 ticks, 3 degrees apart, cover 0 to 285 degrees clockwise; each runs about 127 to 156
        // dp from the centre.
        for (int i = 0; i < 96; i++) {
            canvas.drawLine(getMeasuredWidth() / 2f - dpToPx(90),
                    getMeasuredHeight() / 2f - dpToPx(90), getMeasuredWidth()
                            / 2f - dpToPx(110), getMeasuredHeight() / 2f
                            - dpToPx(110), paint);
            canvas.rotate(3, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        }
        canvas.restore();

        // 绘制渐变弧形
        canvas.save();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(14);
        rect.left = getMeasuredWidth() / 2f - dpToPx(105);
        rect.top = getMeasuredHeight() / 2f - dpToPx(105);
        rect.right = getMeasuredWidth() / 2f + dpToPx(105);
        rect.bottom = getMeasuredHeight() / 2f + dpToPx(105);
        arcPaint.setShader(mSweepGradient);
        canvas.rotate(56, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        // Sweeps 285 degrees counter-clockwise from 56 degrees, leaving a 75 degree gap at the
        // bottom.
        canvas.drawArc(rect, 0, -285, false, arcPaint);
        canvas.restore();

        // 开始的线
        canvas.save();
        // Short bar in the start colour at the first tick, using the same -94 degree turn.
        paint.setColor(gradientStartColor);
        paint.setStrokeWidth(8);
        canvas.rotate(-180 / 2 - 4, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawLine(getMeasuredWidth() / 2f - dpToPx(65),
                getMeasuredHeight() / 2f - dpToPx(67),
                getMeasuredWidth() / 2f - dpToPx(74),
                getMeasuredHeight() / 2f - dpToPx(76), paint);
        canvas.restore();

        // 结束的线
        canvas.save();
        paint.setColor(gradientStopColor);
        // Turning 191 degrees puts the bar in the stop colour at the far end of the arc, near 56
        // degrees.
        canvas.rotate(191, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawLine(getMeasuredWidth() / 2f - dpToPx(67),
                getMeasuredHeight() / 2f - dpToPx(65),
                getMeasuredWidth() / 2f - dpToPx(76),
                getMeasuredHeight() / 2f - dpToPx(74), paint);
        canvas.restore();

        // 绘制文字
        canvas.save();
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.getFontMetrics(fontMetrics);
        // Ascent is negative, so ascent -40 and descent 10 give -30, and the baseline moves 15 px
        // below the centre to centre the text vertically.
        float fontHeight = fontMetrics.descent + fontMetrics.ascent;
        canvas.drawText(db + "db", getMeasuredWidth() / 2f, getMeasuredHeight()
                / 2f - fontHeight / 2f, paint);
        canvas.restore();

        // 根据指针角度计算在bitmap上取色的坐标，并绘制指针
        canvas.save();
        // Maps the pointer angle to a polar angle in the bitmap; angle 150 gives res 274, and the
        // last branch gives x = 230 + 200 sin 4° ≈ 243, y = 230 - 200 cos 4° ≈ 30.
        int res = (int) Math.abs((angle + 124) % 360);
        int x = 30, y = 230;
        // 0.017444444444444446 约等于 π/180，用于角度转弧度
        if (res == 0) { // 向量夹角为0时
            y = 230;
            x = 460;
        } else if (res > 0 && res < 90) {
            y = (int) (230 + 200 * Math.sin(0.017444444444444446 * res));
            x = (int) (230 + 200 * Math.cos(0.017444444444444446 * res));
        } else if (res == 90) {
            y = 230;
            x = 230;

        } else if (res > 90 && res < 180) {
            y = (int) (230 - 200 * Math.sin(0.017444444444444446 * (res - 90)));
            x = (int) (230 + 200 * Math.cos(0.017444444444444446 * (res - 90)));
            // 将x和y坐标互换
            int tmp = x;
            x = y;
            y = tmp;
        } else if (res == 180) {
            x = 30;
            y = 230;
        } else if (res > 180 && res < 270) {
            y = (int) (230 - 200 * Math.sin(0.017444444444444446 * (res - 180)));
            x = (int) (230 - 200 * Math.cos(0.017444444444444446 * (res - 180)));
        } else if (res == 270) {
            x = 230;
            y = 30;
        } else {
            x = (int) (230 + 200 * Math.sin(0.017444444444444446 * (res - 270)));
            y = (int) (230 - 200 * Math.cos(0.017444444444444446 * (res - 270)));
        }
        // 根据对应的角度来选取相应的颜色
        int color = bitmap.getPixel(x, y);
        paint.setColor(color);
        // 设置成渐变后必须设置为null，不然其它看不见
        paint.setShader(null);
        paint.setAntiAlias(true);
        // Uses the tick base turn plus angle, so the pointer lies over the tick at that angle.
        canvas.rotate(-180 / 2 - 4 + angle, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawLine(getMeasuredWidth() / 2f - dpToPx(90),
                getMeasuredHeight() / 2f - dpToPx(90), getMeasuredWidth()
                        / 2f - dpToPx(110), getMeasuredHeight() / 2f
                        - dpToPx(110), paint);
        canvas.restore();

        // 绘制标志已通过的线
        canvas.save();
        passPaint.setColor(passMarkColor);
        canvas.rotate(-180 / 2 - 4, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        // Steps 3 degrees up to angle and skips a step within 1.5 degrees of it; at angle 150,
        // ticks 0 to 147 are painted, 50 in all.
        for (int i = 0; i <= angle; i = i + 3) {
            if (angle - i >= 1.5f) {
                canvas.drawLine(getMeasuredWidth() / 2f - dpToPx(90),
                        getMeasuredHeight() / 2f - dpToPx(90),
                        getMeasuredWidth() / 2f - dpToPx(110),
                        getMeasuredHeight() / 2f - dpToPx(110), passPaint);
            }
            canvas.rotate(3, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        }
        canvas.restore();

        // 绘制顶部两个三角形
        canvas.save();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(triangleColor);
        path.reset();
        // Right triangle with 10 dp legs, 130 to 140 dp above the centre on the right.
        path.moveTo(getMeasuredWidth() / 2f + dpToPx(123),
                getMeasuredHeight() / 2f - dpToPx(130));
        path.lineTo(getMeasuredWidth() / 2f + dpToPx(133),
                getMeasuredHeight() / 2f - dpToPx(130));
        path.lineTo(getMeasuredWidth() / 2f + dpToPx(123),
                getMeasuredHeight() / 2f - dpToPx(140));
        canvas.drawPath(path, paint);
        canvas.restore();

        canvas.save();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(triangleColor);
        // Mirror of the first triangle on the left side.
        path.moveTo(getMeasuredWidth() / 2f - dpToPx(123),
                getMeasuredHeight() / 2f - dpToPx(130));
        path.lineTo(getMeasuredWidth() / 2f - dpToPx(133),
                getMeasuredHeight() / 2f - dpToPx(130));
        path.lineTo(getMeasuredWidth() / 2f - dpToPx(123),
                getMeasuredHeight() / 2f - dpToPx(140));
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 如果布局的宽度更大 说明此view是横屏状态 则为高的一半
        if (getMeasuredWidth() > getMeasuredHeight()) {
            // Radius is half of the smaller side, so the dial fits in either orientation.
            radius = getMeasuredHeight() / 2f;
        } else {
            radius = getMeasuredWidth() / 2f;
        }

        // 设置圆心的位置
        centerX = MeasureSpec.getSize(widthMeasureSpec) / 2;
        centerY = MeasureSpec.getSize(heightMeasureSpec) / 2;
        // 设置渐变色
        if (mSweepGradient != null && centerX > 0 && centerY > 0) {
            mSweepGradient = new SweepGradient(centerX, centerY, colors, pos);
        }
        // 判断是否可以写入文件
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Read by the next createTempFile call in onAttachedToWindow.
            outputDir = Environment.getExternalStorageDirectory(); // 获取sd卡的目录
        }

    }

    public void setOnDecibelChangeListener(DecibelChangeListener listener) {
        // Replaces any earlier listener; passing null clears it.
        this.listener = listener;
    }
}
