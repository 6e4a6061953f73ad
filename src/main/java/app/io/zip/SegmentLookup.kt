@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.io.zip

import okio.SegmentedByteString

/**
 * The directory's first segments.size entries are cumulative segment end offsets. With segments of
 * 8192 and 8192, numBytes 8191 finds 0 and 8192 finds 1.
 */
fun SegmentedByteString.segmentIndex(numBytes: Int): Int {
    val pos = numBytes + 1 // The binary search will find the next-lowest element index.

    // Binary search for pos among the first segments.size entries of the directory.
    val directory = directory
    val i = run {
        var low = 0
        var high = segments.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = directory[mid]
            when {
                midVal < pos -> low = mid + 1
                midVal > pos -> high = mid - 1
                else -> return@run mid
            }
        }
        -low - 1
    }

    return when {
        // Not found gives -low-1, so inv() returns low, the first segment ending past numBytes.
        i >= 0 -> i // We found the exact segment needed.
        else -> i.inv() // Bitwise complement gives the index of the next-lowest position.
    }
}
