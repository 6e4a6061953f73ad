/*
 * Fits a freshly loaded image to a crop view: run picks the scale at which the image covers the
 * crop bounds, makes it the minimum zoom with three times it as the maximum, then applies the
 * orientation and centers the image at that scale.
 */
package view.scale;

import android.graphics.PointF;
import android.util.Log;

import com.davemorrissey.labs.subscaleview.CropSubImageView;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * 首次加载图片完成后要执行的Runnable
 */
public final class BitmapReadyRunnable implements Runnable {
    private static final java.util.List<Integer> VALID_ORIENTATIONS = java.util.Arrays.asList(SubsamplingScaleImageView.ORIENTATION_0,
            SubsamplingScaleImageView.ORIENTATION_90, SubsamplingScaleImageView.ORIENTATION_180, SubsamplingScaleImageView.ORIENTATION_270,
            SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
    public final CropSubImageView view;
    public final int bw;
    public final int bh;
    public final int orientation;

    public BitmapReadyRunnable(CropSubImageView view, int bw, int bh, int orientation) {
        this.view = view;
        this.bw = bw;
        this.bh = bh;
        this.orientation = orientation;
    }

    @Override
    public void run() {
        float scale1 = view.getCropBounds().width() * 1.0f / bw;
        float scale2 = view.getCropBounds().height() * 1.0f / bh;
        // Taking the larger ratio makes the image cover the crop area in both directions; for
        // example, crop 300x300 and image 600x1200 give 0.5 and 0.25, so 0.5, making the image
        // 300x600.
        float scale = Math.max(scale1, scale2);
        Log.d("TAG", "onBitmapReady() called with: bw = " + bw + ", bh = " + bh + ", orientation = " + orientation + ",scale1=" + scale1 + ",scale2=" + scale2 + ",scale=" + scale);
        view.setMinScale(scale);
        view.setMaxScale(scale * 3);
        // The center is the image midpoint in source pixels, for example (300, 600) for 600x1200.
        ImageViewState state = new ImageViewState(scale, new PointF(bw / 2f, bh / 2f), orientation);
        // The state is applied only when its orientation is a valid one. Otherwise nothing is
        // changed.
        if (VALID_ORIENTATIONS.contains(state.getOrientation())) {
            if (view.getOrientation() != state.getOrientation()) {
                view.setOrientation(state.getOrientation());
            }
            view.setScaleAndCenter(state.getScale(), state.getCenter());
            Log.d("SubsamplingScaleImageView", "null() called with: state = [" + state + "]");
        }
    }
}
