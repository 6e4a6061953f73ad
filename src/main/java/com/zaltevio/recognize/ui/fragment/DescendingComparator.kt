/*
 * Orders local file items newest first by swapping the arguments passed to compareValues on
 * lastModified.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.utils.LocalFileLoader.LocalFileItem
import java.util.Comparator

class DescendingComparator : Comparator<LocalFileItem> {
    override fun compare(o1: LocalFileItem, o2: LocalFileItem): Int {
        return compareValues(o2.lastModified, o1.lastModified)
    }
}
