/*
 * Static helpers of unrelated kinds: argument checks, sRGB color conversion and blending, a Web
 * Mercator projection and its inverse, Android view and input helpers, a click debouncer, WOFF2
 * number decoding and encrypted preference storage. interpolateColor builds on the sRGB pair,
 * lonLatToPixel on clamp, and storeEncryptedValue on SharedPrefs.savePreferences. The only mutable
 * state any method touches is lastClickTime, which allowClick owns.
 */
package app.device;

import app.capture.tasks.DeviceInfo;

import app.dispatch.CacheConfig;

import app.util2.CoreUtil;

import animation.Interpolation;

import bytecode.ByteReader;

import android.content.Context;
import android.graphics.Point;
import android.media.ImageReader;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import com.itextpdf.io.font.woff2.FontCompressionException;
import com.itextpdf.io.util.NumberUtil;
import com.itextpdf.layout.property.OverflowPropertyValue;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.crypto.CryptoUtils;

import rendering.GridSpacingItemDecoration;
import rendering.BoxRenderer;
import rendering.FloatHelper;
import mime.MimeTypeUtil;
import rendering.FlowRenderer;
import rendering.BlockRenderer;
import rendering.TaskExecutor;
import rendering.ContainerRenderer;
import rendering.LogUtils;

import geom.DoublePoint;

public class Utils {
    /**
     * Time in milliseconds of the last click that allowClick accepted; it starts at 0.
     */
    public static long lastClickTime;
    public static int requireNonNegative(int i, String str) {
        if (i < 0) {
            throw new IllegalArgumentException(str);
        }
        return i;
    }

    /**
     * sRGB decoding of a channel in [0, 1]: linear below 0.04045, else a 2.4 power curve, so 0.5
     * gives about 0.214.
     */
    public static float srgbToLinear(float f) {
        if (f <= 0.04045f) {
            return f / 12.92f;
        }
        return (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Inverse of srgbToLinear, using exponent 1/2.4, so 0.214 gives back about 0.5.
     */
    public static float linearToSrgb(float f) {
        if (f <= 0.0031308f) {
            return 12.92f * f;
        }
        return (float) ((Math.pow(f, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkArgument(boolean b, Object obj) {
        if (!b) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    /**
     * Both bounds are inclusive, so 11 with [0, 10] throws with a too-high message naming str.
     */
    public static int requireInRange(int i, int i2, int i3, String str) {
        if (i < i2) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", str, Integer.valueOf(i2), Integer.valueOf(i3)));
        } else if (i <= i3) {
            return i;
        } else {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", str, Integer.valueOf(i2), Integer.valueOf(i3)));
        }
    }

    public static int requireNonNegative(int i) {
        if (i >= 0) {
            return i;
        }
        throw new IllegalArgumentException();
    }

    public static <T> T requireNonNull(T t, Object obj) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(String.valueOf(obj));
    }

    public static void checkState(boolean expression, String s) {
        if (!expression) {
            throw new IllegalStateException(s);
        }
    }

    /**
     * If min exceeds max the result is max, since Math.min is applied last.
     */
    public static double clamp(double value, double min, double max) {
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Returns i when both colors are equal. Otherwise each ARGB channel is scaled to [0, 1], and
     * red, green and blue (not alpha) are moved to linear light. Each pair then goes with f to
     * Interpolation.interpolate, and the results return to sRGB, are rounded to 0-255 and
     * repacked.
     */
    public static int interpolateColor(float f, int i, int i2) {
        if (i == i2) {
            return i;
        }
        // The 255 mask drops the sign bits that the arithmetic shift copies in when alpha is above
        // 127.
        float b = ((i >> 24) & 255) / 255.0f;
        float b2 = srgbToLinear(((i >> 16) & 255) / 255.0f);
        float b3 = srgbToLinear(((i >> 8) & 255) / 255.0f);
        float b4 = srgbToLinear((i & 255) / 255.0f);
        float srgbToLinear = srgbToLinear(((i2 >> 16) & 255) / 255.0f);
        float srgbToLinear2 = srgbToLinear(((i2 >> 8) & 255) / 255.0f);
        float b5 = Interpolation.interpolate(((i2 >> 24) & 255) / 255.0f, b, f, b);
        float b6 = Interpolation.interpolate(srgbToLinear, b2, f, b2);
        float b7 = Interpolation.interpolate(srgbToLinear2, b3, f, b3);
        float b8 = Interpolation.interpolate(srgbToLinear(((i2 >> 0) & 255) / 255.0f), b4, f, b4);
        float linearToSrgb = linearToSrgb(b6) * 255.0f;
        float linearToSrgb2 = linearToSrgb(b7) * 255.0f;
        float linearToSrgb3 = linearToSrgb(b8) * 255.0f;
        return Math.round(linearToSrgb3) | (Math.round(b5 * 255.0f) << 24) | (Math.round(linearToSrgb) << 16) | (Math.round(linearToSrgb2) << 8);
    }
    /**
     * The fourth argument reaches ImageReader.newInstance as its maximum image count.
     */
    public static CacheConfig createImageReader(int width, int height, int imageFormat, int reuseCountForTest) {
        return new DeviceInfo(ImageReader.newInstance(width, height, imageFormat, reuseCountForTest));
    }
    /**
     * Searches only v's children, in index order, each through findViewById, which covers that
     * child's subtree. The first hit wins, v itself is never matched, and the cast to T is
     * unchecked.
     */
    public static <T extends View> T findViewByIdRecursive(View v, int id) {
        View result = null;
        if (!(v instanceof ViewGroup)) {
            return null;
        }
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); ++i) {
            result = ((ViewGroup) v).getChildAt(i).findViewById(id);
            if (result != null) {
                break;
            }
        }

        return (T) result;
    }
    /**
     * Reads bytes pos to pos + 3, least significant first, so {1, 2, 0, 0} gives 513. The shifted
     * bytes never overlap, so adding them equals OR-ing them.
     */
    public static int readIntLittleEndian(byte[] in, int pos) {
        return ((in[pos + 3] & 0xFF) << 24)
                + ((in[pos + 2] & 0xFF) << 16)
                + ((in[pos + 1] & 0xFF) << 8)
                + ((in[pos + 0] & 0xFF) << 0);
    }
    /**
     * A refused click leaves lastClickTime alone, so after an accepted click at 1000 ms, one at
     * 1500 is refused and one at 1650 is allowed.
     */
    public static boolean allowClick() {
        long t = System.currentTimeMillis();
        if (t - lastClickTime < 600) {
            return false;
        }
        lastClickTime = t;
        return true;
    }
    /**
     * Since && binds tighter than ||, the ContainerRenderer parent test counts only for
     * BlockRenderer or FlowRenderer renderers, and the FlowRenderer parent test only for
     * TaskExecutor ones.
     */
    public static boolean shouldClipView(MimeTypeUtil renderer) {
        // Decided by the renderer's kind, its parent, float, position (52) and overflow (103, 104) properties
        if (renderer instanceof LogUtils
                || renderer instanceof BoxRenderer
                || renderer.getParent() instanceof ContainerRenderer && (renderer instanceof BlockRenderer || renderer instanceof FlowRenderer)
                || FloatHelper.isFloating(renderer, renderer.getProperty(99))
                || Integer.valueOf(3).equals(NumberUtil.asInteger(renderer.getProperty(52)))
                || Integer.valueOf(4).equals(NumberUtil.asInteger(renderer.getProperty(52)))
                || renderer.getParent() instanceof FlowRenderer && renderer instanceof TaskExecutor
                || GridSpacingItemDecoration.matchesOverflow(OverflowPropertyValue.HIDDEN, renderer.getProperty(103))
                || GridSpacingItemDecoration.matchesOverflow(OverflowPropertyValue.HIDDEN, renderer.getProperty(104))) {
            return true;
        }
        return false;
    }
    // Web Mercator projection at a fixed resolution; zoom is not used
    public static Point lonLatToPixel(double lat, double lon, int zoom) {
        Point p = new Point();
        // The latitude limit keeps sin below 1; at ±90 the log below would become infinite.
        lat = Utils.clamp(lat, -85.0511287798, 85.0511287798);
        // Degrees to radians, times the WGS84 equatorial radius, gives meters east of the
        // meridian.
        double x = Utils.clamp(lon, -360.0, 360.0) * 0.017453292519943295 * 6.378137E06;
        double a = Math.sin(lat * 0.017453292519943295);
        // R times atanh(sin lat), the Mercator northing in meters.
        double y = Math.log((a + 1.0) / (1.0 - a)) * 6.378137E06 / 2.0;

        // Adding half the world circumference moves the origin to the west edge, and subtracting y
        // makes rows grow southward; lat 0, lon 0 lands near (134217725, 134217725).
        p.x = ((int) ((x + 2.0037508E07) / 0.14929106831550598));
        p.y = ((int) ((2.0037508E07 - y) / 0.14929106831550598));
        return p;
    }

    // Inverse of lonLatToPixel; zoom is not used
    public static DoublePoint pixelToLatLng(long x, long y, int zoom) {
        DoublePoint p = DoublePoint.obtain();
        p.x = (x * 0.14929106831550598 - 2.0037508E07) / 6.378137E06 * 57.29577951308232;

        // With e = exp(2m/R), asin((e - 1)/(e + 1)) equals asin(tanh(m/R)), which undoes the
        // forward atanh(sin lat).
        double exp = Math.exp((2.0037508E07 - y * 0.14929106831550598) / 6.378137E06 * 2.0);
        p.y = Math.asin((exp - 1.0) / (exp + 1.0)) * 57.29577951308232;

        return p;
    }

    public static boolean initialized = false;
    public static boolean enabled = false;

    /**
     * Edits info in place and returns ic itself; a null ic or a hint that is already present
     * leaves everything unchanged.
     */
    public static InputConnection wrapInputConnection(InputConnection ic,
                                                      EditorInfo info, View view) {
        if (ic == null || info.hintText != null) {
            return ic;
        }
        // Take the hint of the nearest ancestor that provides one
        for (ViewParent ancestor = view.getParent();
             ancestor instanceof View;
             ancestor = ancestor.getParent()) {
            // The first WithHint ancestor wins even if its hint is null, and the walk stops at a
            // parent that is not a View, including null.
            if (ancestor instanceof WithHint) {
                info.hintText = ((WithHint) ancestor).getHint();
                break;
            }
        }
        return ic;
    }
    /**
     * Decodes WOFF2's 255UInt16 form in one to three bytes: bytes 255, 10 give 263, bytes 254, 0
     * give 506, and 200 alone is 200.
     */
    public static int read255UShort(ByteReader data) {
        int code;
        int result;
        code = data.readByte() & 0xFF;
        if (code == 253) {
            // Read two more bytes
            result = data.readShort() & 0xFFFF;
            return result;
        } else if (code == 255) {
            // Return value of next byte + 253
            result = (data.readByte() & 0xFF) + 253;
            return result;
        } else if (code == 254) {
            // Return value of next byte + 253 * 2
            result = (data.readByte() & 0xFF) + 253 * 2;
            return result;
        } else {
            // A single-byte value
            return code;
        }
    }

    /**
     * Decodes WOFF2's UIntBase128: up to five bytes of seven bits each, high groups first, with
     * the top bit meaning more bytes follow. So 0x81, 0x00 gives 128, and a leading 0x80 would
     * encode a leading zero.
     */
    public static int readBase128(ByteReader reader) {
        int result = 0;
        byte nextByte;
        for (int i = 0; i < 5; ++i) {
            nextByte = reader.readByte();
            if (i == 0 && (nextByte & 0xFF) == 0x80) {
                throw new FontCompressionException("Reading woff2 base 128 number exception");
            }

            // If any of the top seven bits are set then we're about to overflow.
            if ((result & 0xfe000000) != 0) {
                throw new FontCompressionException("Reading woff2 base 128 number exception");
            }

            result = (result << 7) | (nextByte & 0x7F);
            // If top bit is not set, decoding is finished
            if ((nextByte & 0x80) == 0) {
                return result;
            }
        }
        // If continuation bit will be set then we are too large
        throw new FontCompressionException("Reading woff2 base 128 number exception");
    }

    /**
     * Skips blank names or keys and a null context, encrypts newID with CryptoUtils.getKey, and
     * stores it under encryptPrefKey, replacing any earlier value. Any Throwable is swallowed, so
     * callers get no sign of failure; synchronized serializes calls across threads.
     */
    public static synchronized void storeEncryptedValue(Context context, String namePrefs, String encryptPrefKey, String newID) {
        if (!CoreUtil.isBlank(namePrefs) && !CoreUtil.isBlank(encryptPrefKey) && context != null) {
            try {
                String encryptedID = CryptoUtils.encrypt(CryptoUtils.getKey(), newID);

                Map<String, String> keyPrefsMap = new HashMap<>();
                keyPrefsMap.put(encryptPrefKey, encryptedID);
                SharedPrefs.savePreferences(context, namePrefs, keyPrefsMap);

            } catch (Throwable ignored) {

            }

        }
    }
}
