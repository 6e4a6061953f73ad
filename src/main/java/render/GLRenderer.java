/*
 * Drives map rendering for a GLSurfaceView by forwarding surface and draw events to the
 * MapDelegate, while a background HandlerThread paces redraws. After each frame drawn in
 * when-dirty mode, a frame credit is decremented and the next redraw request (message 10) is
 * scheduled. The request comes at the frame interval while credit remains, and on a widening
 * back-off once it runs out. switchFrameRate and resumeRendering refill the credit. startThread
 * must run first for any scheduling to happen.
 */
package render;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.amap.api.mapcore.util.o000O0o_2;

import java.util.concurrent.atomic.AtomicLong;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import map.MapDelegate;

public class GLRenderer implements GLSurfaceView.Renderer {

    /** Master reference to map view */
    public MapDelegate mapView;

    /** Requested render interval in ms between frames */
    public int frameIntervalMs = 1000 / 15;

    /** Target maximum framerate in fps */
    public float frameRate = 15.0f;

    /** Whether or not the rendering thread is paused */
    public volatile boolean paused = false;

    /** Whether or not the surface has been destroyed */
    public volatile boolean surfaceLost = false;

    /**
     * Background rendering thread, used to run it in background with a set
     * interval
     */
    public HandlerThread renderThread = null;

    /**
     * Handler to render from background thread
     */
    public Handler renderHandler = null;

    /**
     * 上一帧渲染开始/完成的时间戳（毫秒），用于计算帧耗时
     */
    public long lastFrameTime = System.currentTimeMillis();

    /**
     * 低功耗模式：开启后空闲时的渲染间隔为10秒
     */
    public boolean lowPowerMode = false;

    /**
     * 帧剩余渲染积分，每渲染完成一帧减1；
     * 积分 <= 0 时逐步拉长渲染间隔（进入低帧率轮询）
     */
    public volatile AtomicLong frameCredit = new AtomicLong(6);

    /**
     * 启动渲染线程及其消息处理
     */
    public void startThread() {
        if (this.renderThread == null) {
            this.renderThread = new HandlerThread(" AMapGlRenderThread");
            this.renderThread.start();
            this.renderHandler = new Handler(this.renderThread.getLooper()) {
                @Override
                public void handleMessage(Message message) {
                    // Message 10 requests a redraw only in when-dirty mode (0) and only while not
                    // paused. Message 100 runs the Runnable carried in obj on this thread.
                    switch(message.what) {
                        case 10:
                            if (GLRenderer.this.paused) {
                                return;
                            }

                            if (GLRenderer.this.mapView != null && GLRenderer.this.mapView.getRenderMode() == 0) {
                                GLRenderer.this.mapView.requestRender();
                            }
                            break;
                        case 100:
                            Runnable runnable = (Runnable)message.obj;
                            runnable.run();
                    }
                }
            };
        }
    }

    /**
     * 完全停止渲染
     */
    public void stopRendering() {
        this.paused = true;
        if (this.renderHandler != null && this.renderThread != null) {
            // Passing null removes every queued redraw and posted Runnable.
            this.renderHandler.removeCallbacksAndMessages((Object)null);
        }

        // Mode 1 is continuous rendering; mapView must be non-null here.
        this.mapView.setRenderMode(1);
        this.surfaceLost = true;
    }
    /**
     * 暂停渲染
     */
    public void pauseRendering() {
        if (this.renderHandler != null && this.renderThread != null && this.renderThread.isAlive()) {
            this.renderHandler.removeMessages(10);
        }

        this.paused = true;
    }

    /**
     * 恢复渲染
     */
    public void resumeRendering() {
        if (this.renderHandler != null && this.renderThread != null && this.renderThread.isAlive()) {
            this.renderHandler.removeMessages(10);
        }

        this.paused = false;
        // Forcing the credit to -1 makes switchFrameRate take its exhausted branch, which refills
        // to 30 and sends a redraw at once. paused is cleared first so that branch is reachable.
        this.frameCredit.set(-1L);
        switchFrameRate(30);
    }

    /**
     * 设置目标帧率
     * @param fps 每秒帧数，必须大于0
     */
    public void setFrameRate(float fps) {
        if (this.frameRate != fps) {
            // The !(fps > 0) form rejects NaN as well as zero and negatives. 30 fps gives a 33 ms
            // interval.
            if (!(fps > 0.0F)) {
                return;
            }

            this.frameIntervalMs = (int)(1.0F / fps * 1000.0F);
            this.frameRate = fps;
        }

    }

    /**
     * 将渲染积分提升到至少 frames；积分已耗尽时重新触发渲染
     */
    public void switchFrameRate(int frames) {
        long credit = this.frameCredit.get();
        // While paused or without a live handler thread, the credit is only raised and no redraw
        // is sent.
        if (paused || renderHandler == null || renderThread == null || !renderThread.isAlive()) {
            if (credit < frames) {
                this.frameCredit.set((long)frames);
            }

        } else {
            // When the credit is exhausted, an immediate redraw is queued after clearing any
            // pending one; positive credit is only raised.
            if (credit <= 0L) {
                this.frameCredit.set((long)frames);
                this.renderHandler.removeMessages(10);
                this.renderHandler.sendEmptyMessage(10);
            } else if (credit < (long)frames) {
                this.frameCredit.set((long)frames);
            }

        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (this.mapView == null) {
            return;
        }
        try {
            this.lastFrameTime = System.currentTimeMillis();
            try {
                // Errors from the delegate are printed and the method continues, so the next frame
                // is still scheduled.
                mapView.onDrawFrame(gl);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            long l1 = System.currentTimeMillis();
            long elaspedTime = l1 - this.lastFrameTime;
            this.lastFrameTime = l1;
            //剩余积分
            long frameCredit = this.frameCredit.get();
            if (mapView.getRenderMode() == GLSurfaceView.RENDERMODE_WHEN_DIRTY
                    && this.renderHandler != null && this.renderThread != null && this.renderThread.isAlive()) {
                long delay;
                AtomicLong creditCount = this.frameCredit;
                // Starting from 6, the values 5 to 1 use the frame interval. Then 0 to -4 wait 60
                // ms, -5 and -6 wait 100 ms, -7 and -8 wait 250 ms, and -9 onward wait 500 ms, or
                // 10 s in low-power mode.
                --frameCredit;
                creditCount.set(frameCredit);
                if (frameCredit <= 0) {
                    if (frameCredit > -5) {
                        delay = 60;
                    } else if (frameCredit > -7) {
                        delay = 100;
                    } else if (frameCredit > -9) {
                        delay = 250;
                    } else {
                        if (lowPowerMode) {
                            delay = 10000; //帧间隔10s
                        } else {
                            delay = 500;
                        }
                        // Pinning the credit at -9 stops it running down further and keeps every
                        // later frame on the slowest delay.
                        this.frameCredit.set(-9);
                    }
                } else {
                    // Draw time is subtracted from the interval, with a floor of 16 ms. With an
                    // interval of 66, a 20 ms draw gives 46 and a 60 ms draw gives 16.
                    delay = frameIntervalMs - elaspedTime;
                    delay = Math.max(16, delay);
                }
                if (delay > 0) {
                    if (this.renderHandler != null) {
                        //保证消息队列中只有一条渲染通知。
                        this.renderHandler.removeMessages(10);
                        this.renderHandler.sendEmptyMessageDelayed(10, delay);
                    }
                }

            }
        } catch (Throwable t) {
            // Any other failure goes to o000O0o_2.OooO0o with a tag and the method name.
            o000O0o_2.OooO0o(t, "GLMapRender", "onDrawFrame");
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // After stopRendering the surface counts as lost, so the delegate's surface creation is
        // re-run with a null config before resizing.
        if (surfaceLost) {
            this.paused = false;
            surfaceLost = false;
            mapView.onSurfaceCreated(gl, null);
        }
        mapView.onSurfaceChanged(gl, width, height);
        // Refilling the credit to 30 keeps frames flowing after the resize.
        switchFrameRate(30);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        this.paused = false;
        surfaceLost = false;
        mapView.onSurfaceCreated(gl, config);
    }

    public GLRenderer(MapDelegate mapView) {
        this.mapView = mapView;
    }
}
