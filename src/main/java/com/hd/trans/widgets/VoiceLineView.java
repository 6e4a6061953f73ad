package com.hd.trans.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The two-sided voice screen's level meter while it records: setVolume takes the level in dB
 * (0..100), and while the wave runs the view draws a row of bars whose heights follow the last
 * levels, newest on the right.
 */
public class VoiceLineView extends View {
    private final int[] levels = new int[24];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF0084FF);
    }

    public void setVolume(int volume) {
        System.arraycopy(levels, 1, levels, 0, levels.length - 1);
        levels[levels.length - 1] = Math.max(0, Math.min(100, volume));
        if (running) invalidate();
    }

    public void startWave() {
        running = true;
        invalidate();
    }

    public void stopWave() {
        running = false;
        java.util.Arrays.fill(levels, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) return;
        float step = getWidth() / (float) levels.length;
        float mid = getHeight() / 2f;
        for (int i = 0; i < levels.length; i++) {
            float half = Math.max(2f, mid * levels[i] / 100f);
            canvas.drawRect(i * step + step / 4, mid - half, i * step + step * 3 / 4, mid + half, paint);
        }
    }
}
