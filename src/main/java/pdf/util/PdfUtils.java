/*
 * Stateless static helpers used across PDF layout and the app. They cover placing structure
 * attributes into PDF arrays, surrogate-pair arithmetic, remapping single bytes from cp1252 to
 * UTF-8, classifying glyphs and code points, writing big-endian ints and shorts, and rethrowing
 * fatal throwables. The one piece of shared state is the static toast, which must be assigned
 * before any show method is called.
 */
package pdf.util;

import layout.LayoutOutcome;

import android.content.Context;
import android.text.TextUtils;

import com.itextpdf.io.font.otf.Glyph;
import com.itextpdf.io.font.otf.GlyphLine;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfArray;
import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfNumber;
import com.itextpdf.kernel.pdf.PdfObject;
import com.itextpdf.kernel.pdf.tagging.PdfStructureAttributes;
import com.itextpdf.layout.minmaxwidth.MinMaxWidth;
import com.zaltevio.frame.utils.BetterToast;
import com.zaltevio.frame.utils.BetterToastTextResSetter;

import io.reactivex.internal.util.AtomicThrowable;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import analytics.bridge.LayoutRequest;

import dialog.InputTextDialog;

import mime.MimeTypeUtil;

import io.reactivex.Observer;

import io.reactivex.plugins.RxJavaPlugins;

public class PdfUtils {
    /**
     * Shared by every toast method. It is null until assigned, and the show methods dereference it
     * without a null check of their own.
     */
    public static BetterToast toast;

    /**
     * Uses Locale.ROOT so number and date arguments do not follow the device locale. The pattern
     * is parsed again on every call.
     */
    public static String format2(String pattern, Object... arguments) {
        MessageFormat format = new MessageFormat(pattern, Locale.ROOT);
        return format.format(arguments);
    }

    /**
     * A negative location means append at the end. When a separator is given, the same separator
     * object follows each attribute, including the last one. For example, with target [A,B],
     * location 1 and attributes a1 and a2, the result is [A,a1,s,a2,s,B].
     */
    public static void insertWithSeparator(int location, List<PdfStructureAttributes> toInsert, PdfNumber separator, PdfArray target) {
        if (location < 0) {
            location = target.size();
        }

        if (separator != null) {
            Iterator iterator = toInsert.iterator();

            while (iterator.hasNext()) {
                PdfStructureAttributes ai = (PdfStructureAttributes) iterator.next();
                target.add(location++, ai.getPdfObject());
                target.add(location++, separator);
            }
        } else {
            Iterator iterator = toInsert.iterator();

            while (iterator.hasNext()) {
                PdfStructureAttributes ai = (PdfStructureAttributes) iterator.next();
                target.add(location++, ai.getPdfObject());
            }
        }

    }

    /**
     * The class is used only for the message. For example, passing String.class gives
     * "java.lang.String must be set".
     */
    public static <T> void requireSet(T value, Class<T> clazz) {
        if (value == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    /**
     * A dictionary is wrapped as the first element of a new array, then the attributes are
     * inserted. An existing array is changed in place and returned. Any other existing object,
     * including null, is dropped. A single attribute is then returned bare, with the separator
     * ignored, and zero or several attributes go into a new array.
     */
    public static PdfObject toPdfObject(PdfObject existingObject, int insertLocation, List<PdfStructureAttributes> attributes, PdfNumber insertSeparator) {
        if (existingObject instanceof PdfDictionary) {
            PdfArray array = new PdfArray();
            array.add(existingObject);
            insertWithSeparator(insertLocation, attributes, insertSeparator, array);
            existingObject = array;
        } else if (existingObject instanceof PdfArray) {
            insertWithSeparator(insertLocation, attributes, insertSeparator, (PdfArray) existingObject);
        } else if (attributes.size() == 1) {
            // A bare single object has no positions, so only a location of 0 or a negative
            // location (append) is accepted.
            if (insertLocation > 0) {
                throw new IndexOutOfBoundsException();
            }

            existingObject = attributes.get(0).getPdfObject();
        } else {
            existingObject = new PdfArray();
            insertWithSeparator(insertLocation, attributes, insertSeparator, (PdfArray) existingObject);
        }

        return existingObject;
    }

    /**
     * Performs no range check, so callers must pass a code point from 0 to 0x10FFFF. For example,
     * 128512 gives an offset of 62976, which is 61*1024+512. That yields the chars 55357 (0xD83D)
     * and 56832 (0xDE00).
     */
    public static char[] toChars(int codePoint) {
        if (codePoint < 65536) {
            return new char[]{(char) codePoint};
        } else {
            // split into high and low surrogate
            int offset = codePoint - 65536;
            return new char[]{(char) (offset / 1024 + 55296), (char) (offset % 1024 + 56320)};
        }
    }

    /**
     * Reverses toChars. It assumes index and index+1 hold a high and a low surrogate, so check
     * with isSurrogatePairAt first. For example, 0xD83D followed by 0xDE00 gives
     * 61*1024+512+65536, which is 128512.
     */
    public static int codePointAt(String source, int index) {
        return ((source.charAt(index) - '\ud800') * 1024 + (source.charAt(index + 1) - '\udc00') + 65536);
    }

    /**
     * Bytes below 128 are returned unchanged. The five listed values have no cp1252 character and
     * become a single space (32). Other bytes are decoded as cp1252 and re-encoded, so 0x80 (the
     * euro sign) becomes the three UTF-8 bytes E2 82 AC.
     */
    public static byte[] toUtf8Bytes(byte b) {
        int charSet = b & 255;
        if (charSet < 128) {
            return new byte[]{b};
        } else {
            switch (charSet) {
                case 129:
                case 141:
                case 143:
                case 144:
                case 157:
                    return new byte[]{32};
                default:
                    try {
                        String value = new String(new byte[]{b}, "cp1252");
                        return value.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        return new byte[]{b};
                    }
            }
        }
    }

    public static MinMaxWidth getMinMaxWidth(MimeTypeUtil repo) {
        // lay out in a practically unbounded area to measure the width
        LayoutOutcome renderer = repo.layout(new LayoutRequest(new InputTextDialog(1, new Rectangle(32760f, 1000000f))));
        // A status of 3 yields a default MinMaxWidth. Otherwise the occupied width becomes the
        // maximum, with a minimum and an extra width of 0.
        MinMaxWidth result = renderer.status == 3 ? new MinMaxWidth() : new MinMaxWidth(0.0F, renderer.occupiedArea.bounds.getWidth(), 0.0F);
        return result;
    }

    /**
     * The added 0.5 is not truncated, because the result stays a float. For example, density 2.0
     * and 10 dp give 20.5.
     */
    public static float dpToPx(Context ctx, float dp) {
        float displayDensity = ctx.getResources().getDisplayMetrics().density;
        return (float) (displayDensity * dp + 0.5D);
    }

    // builds a path such as $.name[0] from the nesting stack
    public static String buildJsonPath(int pathDepth, int[] nodeKind, String[] nodeName, int[] nodeIndex) {
        // Reads only the first pathDepth entries of the three parallel arrays. Kinds 1 and 2 add
        // an index in brackets, and kinds 3 to 5 add a dot and the name, or a bare dot if the name
        // is null. Other kinds add nothing. For example, kinds [3,1], names ["items",null] and
        // indexes [0,2] give $.items[2].
        StringBuilder sb = new StringBuilder().append('$');

        for (int i = 0; i < pathDepth; ++i) {
            switch (nodeKind[i]) {
                case 1:
                case 2:
                    sb.append('[');
                    sb.append(nodeIndex[i]);
                    sb.append(']');
                    break;
                case 3:
                case 4:
                case 5:
                    sb.append('.');
                    if (nodeName[i] != null) {
                        sb.append(nodeName[i]);
                    }
            }
        }

        return sb.toString();
    }

    public static boolean isCrLfAt(GlyphLine gl, int idx) {
        if (gl.size() <= 1) {
            return false;
        } else {
            // Returns false when idx is the last glyph, because the pair needs idx+1. A line of
            // zero or one glyph can hold no pair.
            return idx <= gl.size() - 2 && gl.get(idx).getUnicode() == '\r' && gl.get(idx + 1).getUnicode() == '\n';
        }
    }

    public static boolean isNewline(Glyph glyph) {
        return glyph.getUnicode() == '\n' || glyph.getUnicode() == '\r';
    }

    public static boolean approxEquals(double v, double v2) {
        // The tolerance is exclusive, so values exactly 0.01 apart count as different.
        return Math.abs(v - v2) < 0.01F;
    }

    public static boolean isHyphen(Glyph g) {
        return '‑' == g.getUnicode();
    }

    public static boolean isIgnorable(int codePoint) {
        // Code point 173 is added to the set that Character.isIdentifierIgnorable already treats
        // as ignorable.
        return Character.isIdentifierIgnorable(codePoint) || codePoint == 173;
    }

    public static boolean isSurrogatePairAt(String source, int index) {
        // An index out of range returns false instead of throwing, so this can guard codePointAt
        // on any index.
        if (index >= 0 && index <= source.length() - 2) {
            char ch1 = source.charAt(index);
            boolean isSurrogateHigh = ch1 >= '\ud800' && ch1 <= '\udbff';
            if (isSurrogateHigh) {
                char ch2 = source.charAt(index + 1);
                boolean isSurrogateLow = ch2 >= '\udc00' && ch2 <= '\udfff';
                if (isSurrogateLow) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    public static boolean isWhitespaceGlyph(Glyph g) {
        // The cast keeps only the low 16 bits of the code, so code points above 0xFFFF are tested
        // as a different char.
        return Character.isSpaceChar((char) g.getUnicode()) || Character.isWhitespace((char) g.getUnicode());
    }

    public static boolean isWhitespaceOrIgnorable(int codePoint) {
        return Character.isWhitespace(codePoint) || isIgnorable(codePoint);
    }

    public static void showToast(String msg) {
        // Null or empty messages are skipped, so no blank toast appears. Any other message needs
        // toast to be set.
        if (!TextUtils.isEmpty(msg)) {
            toast.showMessage(msg);
        }
    }

    public static void showToastText(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            toast.showMessage(msg);
        }
    }

    public static void emitError(Observer<?> actual, Throwable t, AtomicInteger wip, AtomicThrowable error) {
        // Only the caller that moves wip from 0 delivers the terminal error; later errors only
        // accumulate. If the accumulator no longer accepts errors, t goes to RxJavaPlugins.onError
        // instead.
        if (error.addThrowable(t)) {
            if (wip.getAndIncrement() == 0) {
                actual.onError(error.terminate());
            }
        } else {
            RxJavaPlugins.onError(t);
        }

    }

    public static void showToastResId(int message) {
        BetterToast t = toast;
        // The null check sits outside the try, so an unset toast throws NullPointerException to
        // the caller. Failures inside displayToast are only printed.
        Objects.requireNonNull(t);
        try {
            t.displayToast(new BetterToastTextResSetter(t, message));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showToastResIdQueued(int message) {
        BetterToast t = toast;
        Objects.requireNonNull(t);
        try {
            t.displayToast(new BetterToastTextResSetter(t, message));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes big-endian and returns the next free offset, so calls can be chained. For example,
     * 0x01020304 writes 01 02 03 04. The array needs four bytes from offset, or it throws after
     * writing the bytes that fit.
     */
    public static int writeInt(byte[] dst, int offset, int aValue) {
        dst[offset] = (byte) (aValue >> 24 & 255);
        dst[offset + 1] = (byte) (aValue >> 16 & 255);
        dst[offset + 2] = (byte) (aValue >> 8 & 255);
        dst[offset + 3] = (byte) (aValue & 255);
        return offset + 4;
    }

    /**
     * Only the low 16 bits are written. For example, 0x12345 writes 23 45 and returns offset+2.
     */
    public static int writeShort(byte[] dst, int offset, int aValue) {
        dst[offset] = (byte) (aValue >> 8 & 255);
        dst[offset + 1] = (byte) (aValue & 255);
        return offset + 2;
    }

    public static void rethrowIfFatal(Throwable t) {
        // Only VirtualMachineError, ThreadDeath and LinkageError are rethrown. Any other throwable
        // returns normally, so the caller must still handle it.
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public static void rethrowFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public static boolean isBitSet(byte b, int bitPos) {
        // The byte is sign-extended to long, so bits 0 to 7 test the byte itself. Any higher
        // bitPos reads as set exactly when b is negative. For example, b = -128 with bitPos 10
        // returns true.
        return ((long)b & (1L << bitPos)) != 0L;
    }
}
