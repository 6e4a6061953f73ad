/*
 * Builds a GPUImage filter group that runs brightness, then sharpen, then contrast, with the
 * black-white threshold put between sharpen and contrast while it is switched on. Each setter such
 * as setLight stores the raw slider progress for its getter, maps it through toRange, and hands
 * the result to that stage's Intensity wrapper. The wrapper keeps the value and forwards it to the
 * GPUImage setter.
 */
package filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * The custom filter: brightness, sharpness, an optional black-white threshold and contrast over GPUImage.
 * The settings are slider progress (0..100, CustomFilter); each maps onto its filter's range as the
 * custom-filter screen does (light -1..1, sharp -4..4, black-white 0..1, contrast 0..2).
 */
public class GpuFilter extends GPUImageFilterGroup {

    /** A GPUImage filter whose one value is set as an intensity. */
    public interface Intensity {
        float getIntensity();

        void setIntensity(float value);
    }

    public static class LightFilter extends GPUImageBrightnessFilter implements Intensity {
        private float intensity = 0f;

        public float getIntensity() { return intensity; }

        public void setIntensity(float value) { intensity = value; setBrightness(value); }
    }

    public static class SharpFilter extends GPUImageSharpenFilter implements Intensity {
        private float intensity = 0f;

        public float getIntensity() { return intensity; }

        public void setIntensity(float value) { intensity = value; setSharpness(value); }
    }

    public static class WhiteBlackFilter extends GPUImageLuminanceThresholdFilter implements Intensity {
        private float intensity = 0.5f;

        public WhiteBlackFilter() { super(0.5f); }

        public float getIntensity() { return intensity; }

        public void setIntensity(float value) { intensity = value; setThreshold(value); }
    }

    public static class ContrastFilter extends GPUImageContrastFilter implements Intensity {
        private float intensity = 1f;

        public float getIntensity() { return intensity; }

        public void setIntensity(float value) { intensity = value; setContrast(value); }
    }

    private final LightFilter lightFilter = new LightFilter();
    private final SharpFilter sharpFilter = new SharpFilter();
    private final WhiteBlackFilter whiteBlackFilter = new WhiteBlackFilter();
    private final ContrastFilter contrastFilter = new ContrastFilter();
    private boolean haveWhiteBlack;
    /**
     * Progress starts at 50 for every stage, which maps onto each stage's starting intensity:
     * toRange(50, -1, 1) and toRange(50, -4, 4) give 0, toRange(50, 0, 1) gives 0.5 and
     * toRange(50, 0, 2) gives 1.
     */
    private int light = 50;
    private int sharp = 50;
    private int whiteBlack = 50;
    private int contrast = 50;

    public GpuFilter() {
        super();
        // The order of these adds fixes the stage order. Inserting at index 2 in setHaveWhiteBlack
        // relies on sharpen sitting at index 1 and contrast at index 2.
        addFilter(lightFilter);
        addFilter(sharpFilter);
        addFilter(contrastFilter);
    }

    /** Maps a 0..100 progress linearly onto [start, end]. */
    public float toRange(int progress, float start, float end) {
        // For example, progress 75 over -4..4 gives 8 * 75 / 100 - 4 = 2. Progress outside 0..100
        // is not clamped, so it lands beyond the ends.
        return (end - start) * progress / 100.0f + start;
    }

    public LightFilter getLightFilter() { return lightFilter; }

    public SharpFilter getSharpFilter() { return sharpFilter; }

    public WhiteBlackFilter getWhiteBlackFilter() { return whiteBlackFilter; }

    public ContrastFilter getContrastFilter() { return contrastFilter; }

    public boolean getHaveWhiteBlack() { return haveWhiteBlack; }

    /** The black-white threshold runs after sharpening, before contrast, only while it is on. */
    public void setHaveWhiteBlack(boolean have) {
        // Returning when nothing changes keeps the threshold from being added twice or removed
        // when it is absent.
        if (have == haveWhiteBlack) return;
        haveWhiteBlack = have;
        java.util.List<GPUImageFilter> filters = getFilters();
        if (have) filters.add(2, whiteBlackFilter); else filters.remove(whiteBlackFilter);
        // The group draws from its merged filter list, so that list is rebuilt after the list
        // changes for the new stage order to take effect.
        updateMergedFilters();
    }

    public int getLight() { return light; }

    public void setLight(int progress) { light = progress; lightFilter.setIntensity(toRange(progress, -1f, 1f)); }

    public int getSharp() { return sharp; }

    public void setSharp(int progress) { sharp = progress; sharpFilter.setIntensity(toRange(progress, -4f, 4f)); }

    public int getWhiteBlack() { return whiteBlack; }

    /**
     * The value is stored and applied even while the threshold is off, so switching it on later
     * uses this value.
     */
    public void setWhiteBlack(int progress) { whiteBlack = progress; whiteBlackFilter.setIntensity(toRange(progress, 0f, 1f)); }

    public int getContrast() { return contrast; }

    public void setContrast(int progress) { contrast = progress; contrastFilter.setIntensity(toRange(progress, 0f, 2f)); }
}
