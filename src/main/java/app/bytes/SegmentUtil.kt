@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.bytes

import okio.SegmentedByteString

/**
 * Returns the index of [value], or `-(insertion point) - 1` when it is absent.
 */
fun IntArray.binarySearchInts(value: Int, fromIndex: Int, toIndex: Int): Int {
    var left = fromIndex
    var right = toIndex - 1

    while (left <= right) {
        // Because + binds tighter than ushr, this is (left + right) ushr 1. The unsigned shift
        // keeps the midpoint correct even if the sum overflows.
        val mid = left + right ushr 1
        val guess = this[mid]

        if (guess < value) {
            left = mid + 1
        } else if (guess > value) {
            right = mid - 1
        } else {
            return mid
        }
    }
    return -left - 1
}

/**
 * Returns the index of the segment that holds the byte at [pos].
 */
internal fun SegmentedByteString.segmentIndex(pos: Int): Int {
    // Searching for pos + 1 in the segment end offsets finds the first segment that ends after
    // pos. With ends [3, 7], pos 3 searches for 4 and gets insertion point 1.
    val result = directory.binarySearchInts(pos + 1, 0, segments.size)
    return if (result < 0) {
        // inv() turns -(insertion point) - 1 back into the insertion point.
        result.inv()
    } else {
        result
    }
}
