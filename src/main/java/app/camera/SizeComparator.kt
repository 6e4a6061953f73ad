package app.camera

import android.util.Size

// Sorts sizes by area, largest first.
class SizeComparator<T> : Comparator<Size> {
        /**
         * Area is an Int product, so 4x3 and 3x4 compare as equal.
         */
        override fun compare(o1: Size, o2: Size): Int {
            return compareValues(o2.width * o2.height, o1.width * o1.height)
        }
    }
