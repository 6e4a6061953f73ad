/*
 * Copies the luminance plane of a YUV_420_888 camera frame into a byte array, rotates it when
 * asked, and hands it with its dimensions to decodeBytes, which subclasses implement. Frames in
 * any other format are logged and yield null.
 */
package barcode.decode;

import android.graphics.ImageFormat;

import androidx.camera.core.ImageProxy;

import com.google.zxing.Result;

import java.nio.ByteBuffer;

import debuglog.DebugLog;

import text.StringBuilders;

public abstract class YuvFrameDecoder implements FrameDecoder {
    @Override
    public Result decode(ImageProxy src, int rotateDegrees) {
        if (src.getFormat() != ImageFormat.YUV_420_888) {
            DebugLog.warn(StringBuilders.newStringBuilder("imageFormat: ").append(src.getFormat()).toString());
            return null;
        } // 格式不对

        // Only plane 0, the luminance values, is read; the colour planes are ignored.
        ByteBuffer imageBuffer = src.getPlanes()[0].getBuffer(); // Y

        int imageFrameLength = imageBuffer.remaining();
        byte[] imageData = new byte[imageFrameLength];
        imageBuffer.get(imageData);

        final int targetWidth = src.getWidth();
        final int targetHeight = src.getHeight();

        // Only the value 1 triggers rotation, which turns the image 90° clockwise so that width
        // and height swap. For width 4 and height 2, pixel (x=0, y=0) lands at index 1, which is
        // row 0, column 1 of the 2-wide result.
        if (rotateDegrees == 1) { // 竖屏, 需要处理一下格式
            byte[] rotatedData = new byte[imageData.length];
            for (int y = 0; y < targetHeight; y++) { // origin
                for (int x = 0; x < targetWidth; x++) {
                    rotatedData[x * targetHeight + targetHeight - y - 1] = imageData[x + y * targetWidth];
                }
            }

            return decodeBytes(rotatedData, targetHeight, targetWidth);
        }

        return decodeBytes(imageData, targetWidth, targetHeight);
    }

    abstract public Result decodeBytes(byte[] flatCache, int srcWidth, int srcHeight);
}
