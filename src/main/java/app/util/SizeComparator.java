/*
 * Orders sizes by pixel area, ascending, or descending when reversed is true.
 */
package app.util;

import android.util.Size;

import java.util.Comparator;

public final class SizeComparator implements Comparator<Size> {

    public boolean reverse = false;

    public SizeComparator(boolean reversed) {
        reverse = reversed;
    }

    @Override
    public int compare(Size lhs, Size rhs) {
        // Cast to long to avoid overflow
        int cmp = Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        // For example, 640x480 against 1280x720 gives -1, or 1 when reversed; different sizes with
        // the same area compare as 0.
        return reverse ? cmp * -1 : cmp;
    }
}
