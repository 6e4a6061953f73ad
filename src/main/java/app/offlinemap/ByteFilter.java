/*
 * Byte filter built on o000O0_2: mode 0 replaces the input with the result of o0000Ooo_2.OooO0O0,
 * and any other mode returns the same array unchanged. The constructor taking another o000O0_2
 * passes it to the base and fixes mode at 0.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.o000O0_2;
import com.amap.api.mapcore.util.o0000Ooo_2;

/**
 * 字节处理器：mode 为 0 时对数据做转换，其它 mode 原样返回。
 */
public final class ByteFilter extends o000O0_2 {

    public final int mode;

    public ByteFilter(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final byte[] OooO00o(byte[] input) {
        try {
            switch (mode) {
                case 0:
                    input = o0000Ooo_2.OooO0O0(input);
                    break;
                default:
                    break;
            }
            return input;
        } catch (Throwable e) {
            // Rethrows the original throwable without wrapping it, including checked ones.
            throw sneakyThrow(e);
        }
    }

    public ByteFilter(o000O0_2 next) {
        super(next);
        this.mode = 0;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
