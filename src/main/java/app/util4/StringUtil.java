package app.util4;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers of the translation module: empty checks, Chinese characters, and cutting long
 * text into the pieces that the translation and speech services accept.
 */
public final class StringUtil {
    /** The code a response carries when it says nothing else (HdTranslateComponent). */
    public static final int DEFAULT_CODE = -1;

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when the text is null, empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** True for a CJK ideograph. */
    public static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

    /** The text cut into pieces of at most maxLength characters; null for null or empty text. */
    public static String[] split(String text, int maxLength) {
        if (isEmpty(text) || maxLength <= 0) {
            return null;
        }
        List<String> pieces = new ArrayList<>();
        for (int start = 0; start < text.length(); start += maxLength) {
            pieces.add(text.substring(start, Math.min(text.length(), start + maxLength)));
        }
        return pieces.toArray(new String[0]);
    }

    /**
     * The text cut into pieces of at most maxLength characters, each ending after the last
     * sentence or clause mark inside it when there is one, so speech does not break mid-sentence;
     * null for null or empty text.
     */
    public static String[] splitText(String text, int maxLength) {
        if (isEmpty(text) || maxLength <= 0) {
            return null;
        }
        List<String> pieces = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            int end = Math.min(text.length(), start + maxLength);
            if (end < text.length()) {
                for (int i = end - 1; i > start; i--) {
                    if ("。！？；，.!?;,\n".indexOf(text.charAt(i)) >= 0) {
                        end = i + 1;
                        break;
                    }
                }
            }
            pieces.add(text.substring(start, end));
            start = end;
        }
        return pieces.toArray(new String[0]);
    }
}
