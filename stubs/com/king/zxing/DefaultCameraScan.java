/*
 * Stand-in for ZXingLite (com.king.zxing, JitPack only): the camera scanner over CameraX.
 * Only the members the app calls. It binds a preview and an analysis use case through the CameraX
 * stand-in; the camera is a device, so the frames it analyses come from the image file that the
 * camera setting names (ImageCapture.cameraImage()), turned into a luminance (YUV_420_888 Y) frame
 * and given to the app's decoder (barcode.decode) every FRAME_INTERVAL_MS while analysis is on.
 * A decoded code goes to the OnScanResultCallback on the main thread; analysis then pauses
 * (isAnalyzeResult) until the app turns it back on, as in ZXingLite.
 */
package com.king.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import com.google.zxing.Result;
import com.king.zxing.config.CameraConfig;
import com.king.zxing.manager.AmbientLightManager;
import com.king.zxing.manager.BeepManager;

import java.io.File;
import java.nio.ByteBuffer;

import barcode.decode.FrameDecoder;

public class DefaultCameraScan extends CameraScan {

    static final long FRAME_INTERVAL_MS = 500;

    public BeepManager beepManager = new BeepManager();
    public AmbientLightManager ambientLightManager = new AmbientLightManager();
    public CameraConfig cameraConfig = new CameraConfig();
    public boolean needAutoZoom;
    public boolean needTouchZoom;
    public View flashlightView;
    /** Whether frames are analysed at all. */
    public volatile boolean isAnalyze = true;
    /** Set once a code is decoded: analysis pauses until the app clears it. */
    public volatile boolean isAnalyzeResult;

    private final LifecycleOwner lifecycleOwner;
    private final PreviewView previewView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnScanResultCallback callback;
    private FrameDecoder analyzer;
    private boolean torch;
    private boolean bound;
    private boolean released;

    public DefaultCameraScan(LifecycleOwner lifecycleOwner, PreviewView previewView) {
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        ambientLightManager.setOnLightSensorEventListener(new app.scan.MultiCallbackListener(this));
    }

    public void setOnScanResultCallback(OnScanResultCallback callback) {
        this.callback = callback;
    }

    public void setAnalyzer(FrameDecoder analyzer) {
        this.analyzer = analyzer;
    }

    public void setAnalyzeImage(boolean analyze) {
        this.isAnalyze = analyze;
    }

    /** Binds the use cases; without a camera (no image setting) nothing is scanned, as on a device without one. */
    public void startCamera() {
        try {
            ProcessCameraProvider provider = ProcessCameraProvider.getInstance(previewView.getContext()).get();
            Preview preview = cameraConfig.options(new Preview.Builder());
            CameraSelector selector = cameraConfig.options(new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK));
            ImageAnalysis analysis = cameraConfig.options(new ImageAnalysis.Builder());
            provider.bindToLifecycle(lifecycleOwner, selector, preview, analysis);
            bound = true;
        } catch (Exception e) {
            bound = false;
            return;
        }
        mainHandler.post(frameTask);
    }

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (released || !bound) return;
            if (isAnalyze && !isAnalyzeResult && analyzer != null) {
                analyzeFrame();
            }
            mainHandler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    private void analyzeFrame() {
        File image = ImageCapture.cameraImage();
        if (image == null) return;
        Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
        if (bitmap == null) return;
        Result result = analyzer.decode(new LuminanceFrame(bitmap), 0);
        if (result == null) return;
        isAnalyzeResult = true;
        if (beepManager != null) beepManager.playBeepSoundAndVibrate();
        if (callback != null && callback.onScanResultCallback(result)) {
            isAnalyze = false;
        }
    }

    public void release() {
        released = true;
        isAnalyze = false;
        mainHandler.removeCallbacks(frameTask);
        try {
            ProcessCameraProvider.getInstance(previewView.getContext()).get().unbindAll();
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean isTorchEnabled() {
        return bound && torch;
    }

    @Override
    public void enableTorch(boolean torch) {
        if (bound) this.torch = torch;
    }

    /** One frame of the picture as CameraX hands it over: its luminance as the Y plane of YUV_420_888. */
    static final class LuminanceFrame implements ImageProxy {
        private final int width;
        private final int height;
        private final PlaneProxy[] planes;

        LuminanceFrame(Bitmap bitmap) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            final byte[] y = new byte[width * height];
            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                y[i] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
            }
            PlaneProxy plane = new PlaneProxy() {
                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(y);
                }

                @Override
                public int getRowStride() {
                    return width;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }
            };
            planes = new PlaneProxy[]{plane, plane, plane};
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public ImageInfo getImageInfo() {
            return () -> 0;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }
}
