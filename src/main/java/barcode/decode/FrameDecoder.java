package barcode.decode;

import androidx.camera.core.Oooo000_2;

import com.google.zxing.Result;

public interface FrameDecoder {
    /**
     * Implementations may return null when the frame can't be used or holds no readable code.
     */
    Result decode(Oooo000_2 src, int rotateDegrees);
}
