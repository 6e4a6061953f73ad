/*
 * Decodes a barcode from a luminance buffer with ZXing, scanning either the whole frame or a
 * centred square and falling back through extra attempts when the first one fails. decodeBytes
 * picks the region, decodeLuminance builds the source and runs the fallbacks, and decodeSource
 * tries one or two binarizers. The single MultiFormatReader is state shared by all of these: its
 * hints are set before each decode and it is reset afterwards.
 */
package barcode.decode;


import app.scan.DecodeConfig;
import app.scan.DecodeHints;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

import debuglog.DebugLog;

public class ZxingDecoder extends YuvFrameDecoder {
    public DecodeConfig config;

    public MultiFormatReader reader;
    public Map<DecodeHintType, ?> hints;
    public boolean tryHarder = true;
    public float cropRatio = 0.8f;

    /**
     * With no config the product hints are used and the field defaults stay, giving two binarizer
     * passes and a 0.8 crop ratio.
     */
    public ZxingDecoder(DecodeConfig config) {
        this.config = config;

        if (config != null) { // 配置处理
            this.hints = config.hints;
            this.tryHarder = config.isMultiDecode;
            this.cropRatio = config.areaRectRatio;
        } else {
            this.hints = DecodeHints.PRODUCT_HINTS;
        }

        this.reader = new MultiFormatReader();
    }

    @Override
    public Result decodeBytes(byte[] flatCache, int srcWidth, int srcHeight) {
        Result rawResult = null;
        if (config != null && config.isFullAreaScan) { // 全屏扫描
            rawResult = decodeLuminance(flatCache, srcWidth, srcHeight, 0, 0, srcWidth, srcHeight);
        } else { // 裁剪扫描
            // The region is a centred square whose side is the shorter dimension times cropRatio.
            // For 640x480 at 0.8, the side is 384 and the origin is (128, 48).
            final int minSize = (int) (Math.min(srcWidth, srcHeight) * cropRatio);
            final int x1 = (srcWidth - minSize) / 2;
            final int y1 = (srcHeight - minSize) / 2;
            rawResult = decodeLuminance(flatCache, srcWidth, srcHeight, x1, y1, minSize, minSize);
        }

        return rawResult;
    }

    public Result decodeLuminance(byte[] cache, int srcWidth, int srcHeight, int rectX, int rectY, int rectWidth, int rectHeight) {
        Result rawResult = null;

        try {
            long start = System.currentTimeMillis();
            reader.setHints(hints);
            LuminanceSource source = new PlanarYUVLuminanceSource(
                cache, srcWidth, srcHeight,
                rectX, rectY,
                rectWidth, rectHeight, false
            );

            // The first attempt honours tryHarder; each fallback below uses only the
            // HybridBinarizer pass.
            rawResult = decodeSource(source, tryHarder);

            if (rawResult == null && config != null) { // 自带方向还是没识别到, 需要长短边反排下
                // Rotates the whole buffer 90° clockwise, as in YuvFrameDecoder, so codes lying
                // sideways can be read; width, height and the crop rectangle's axes are swapped to
                // match.
                if (rawResult == null && config.isSupportVerticalCode) { // 解析竖屏码
                    byte[] verticalData = new byte[cache.length];
                    for (int y = 0; y < srcHeight; y++) { // origin
                        for (int x = 0; x < srcWidth; x++) {
                            verticalData[x * srcHeight + srcHeight - y - 1] = cache[x + y * srcWidth];
                        }
                    }

                    PlanarYUVLuminanceSource verticalSource = new PlanarYUVLuminanceSource(
                        verticalData, srcHeight, srcWidth,
                        rectY, rectX,
                        rectHeight, rectWidth,
                        false
                    );

                    rawResult = decodeSource(verticalSource, false);
                }

                // Inversion is applied to the unrotated source, to read light codes on a dark
                // background.
                if (rawResult == null && config.isSupportLuminanceInvert) { // 解析反色码
                    LuminanceSource invertedSource = source.invert();
                    rawResult = decodeSource(invertedSource, false);
                }
            }

            if (rawResult != null) {
                long back = System.currentTimeMillis();
                DebugLog.debug("Found barcode in " + (back - start) + " ms");
            }
        } catch (Exception ignored) {
        } finally {
            // Resetting in finally clears reader state whether decoding succeeded, failed or
            // threw. Any exception ends the attempt with a null result.
            reader.reset();
        }

        return rawResult;
    }

    public final Result decodeSource(LuminanceSource source, boolean tryHarder) {
        Result result = null;

        try {
            // Each pass swallows ZXing's exceptions, including the one for no code found, so a
            // null result means nothing was decoded.
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            result = reader.decodeWithState(bitmap);
        } catch (Exception ignored) {
        }

        if (tryHarder && result == null) {
            try {
                // GlobalHistogramBinarizer uses one global threshold, which can succeed where the
                // local HybridBinarizer failed.
                BinaryBitmap bitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                result = reader.decodeWithState(bitmap);
            } catch (Exception ignored) {
            }
        }

        return result;
    }
}
