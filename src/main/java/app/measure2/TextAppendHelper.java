package app.measure2;

import android.text.SpannableStringBuilder;

public final class TextAppendHelper {

    // Appends both texts and returns the offset at which the tag starts.
    public static int appendText(SpannableStringBuilder spannableStringBuilder, String str, String tag) {
        // The tag's offset is taken after str is appended, so it is the old length plus str's
        // length. For example, "ab" plus "cd" gives 4.
        spannableStringBuilder.append(str);
        int start = spannableStringBuilder.length();
        spannableStringBuilder.append(tag);
        return start;
    }
}
