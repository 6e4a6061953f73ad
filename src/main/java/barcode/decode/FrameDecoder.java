/*
 * Contract for turning one camera frame into a ZXing barcode Result.
 */
package barcode.decode;

import androidx.camera.core.ImageProxy;

import com.google.zxing.Result;

public interface FrameDecoder {
    Result decode(ImageProxy src, int rotateDegrees);
}
