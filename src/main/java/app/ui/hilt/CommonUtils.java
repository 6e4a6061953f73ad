package app.ui.hilt;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Buffer helpers of the AR renderer. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** A direct float buffer in native order for count floats, for GL vertex data. */
    public static FloatBuffer createFloatBuffer(int count) {
        return ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
