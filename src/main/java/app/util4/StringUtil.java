package app.util4;

import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers of the translation module: emptiness checks, Chinese characters, and cutting long text into
 * pieces a request takes (translation pieces of 2000, speech pieces of 300 characters).
 */
public final class StringUtil {
    /** The code a response carries when it says nothing else. */
    public static final int DEFAULT_CODE = -1;

    private static final String SENTENCE_ENDS = "。！？!?；;.\n";

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** A CJK unified ideograph or CJK punctuation. */
    public static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION && c >= '\u2018' && c <= '\u201d';
    }

    /** The text in pieces of at most maxLength characters, in order; null for null or empty text. */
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
     * The text in pieces of at most maxLength characters, cut after the last sentence end (。！？!?；;. or a line
     * break) inside each piece where there is one; null for null or empty text.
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
                    if (SENTENCE_ENDS.indexOf(text.charAt(i)) >= 0) {
                        end = i + 1;
                        break;
                    }
                }
            }
            String piece = text.substring(start, end);
            if (!isBlank(piece)) {
                pieces.add(piece);
            }
            start = end;
        }
        return pieces.toArray(new String[0]);
    }
}
