/*
 * Measures UTF-8 text in UTF-16 chars and handles hex digits: utf8ByteCount walks a byte array one
 * code point at a time, rejecting malformed sequences and most control characters, and the other
 * helpers map nibbles to hex chars, decode a hex char, and write a byte range into an okio Buffer.
 * Each function stands alone and keeps no shared state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.bytes

import okio.Buffer
import okio.ByteString

/**
 * Indexed by nibble value, so index 10 gives 'a'; digits are lowercase only.
 */
internal val hexDigitChars = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
)

/**
 * Returns how many UTF-16 chars the first [codePointCount] code points of [bytes] take, or -1 if
 * malformed UTF-8 or a control character other than '\n' and '\r' comes first.
 */
internal fun utf8ByteCount(bytes: ByteArray, codePointCount: Int): Int {
    val size: Int = bytes.size
    var i = 0
    var count = 0
    var codePointIndex = 0

    // Each pass decodes one code point, advancing i by 1 to 4 bytes, then decides whether to stop,
    // reject or add its UTF-16 length to count.
    while (i < size) {
        val c: Int = when {
            bytes[i] >= 0 -> bytes[i++].toInt() // 0xxxxxxx.
            // Bytes are signed, so a lead byte 110xxxxx shifted right by 5 gives -2; the same test
            // with shifts of 4 and 3 selects 3-byte and 4-byte leads.
            bytes[i].toInt() shr 5 == -2 -> { // 110xxxxx
                if (size <= i + 1) {
                    // On a truncated or malformed sequence the result is count only if exactly
                    // codePointCount code points were already accepted; otherwise -1.
                    return if (codePointIndex == codePointCount) count else -1
                }
                val b1 = bytes[i].toInt()
                val b2 = bytes[i + 1].toInt()
                if ((b2 and 0xc0) != 0x80) {
                    return if (codePointIndex == codePointCount) count else -1
                }
                val codePoint = b2 xor 0xf80 xor (b1 shl 6)
                // A two-byte form of a value below 0x80 is an overlong encoding and is treated as
                // malformed.
                if (codePoint < 0x80) {
                    return if (codePointIndex == codePointCount) count else -1
                }
                i += 2
                codePoint
            }

            bytes[i].toInt() shr 4 == -2 -> { // 1110xxxx
                if (size <= i + 2) {
                    return if (codePointIndex == codePointCount) count else -1
                }
                val b1 = bytes[i].toInt()
                val b2 = bytes[i + 1].toInt()
                if ((b2 and 0xc0) != 0x80) {
                    return if (codePointIndex == codePointCount) count else -1
                }
                val b3 = bytes[i + 2].toInt()
                if ((b3 and 0xc0) != 0x80) {
                    return if (codePointIndex == codePointCount) count else -1
                }
                val codePoint = b3 xor 0xfffe1f80.toInt() xor (b2 shl 6) xor (b1 shl 12)
                // Values below 0x800 are overlong here, and 0xd800..0xdfff are surrogates, which
                // UTF-8 may not encode.
                if (codePoint < 0x800) {
                    return if (codePointIndex == codePointCount) count else -1
                }
                if (codePoint in 0xd800..0xdfff) {
                    return if (codePointIndex == codePointCount) count else -1
                }
                i += 3
                codePoint
            }

            bytes[i].toInt() shr 3 == -2 -> { // 11110xxx
                if (size <= i + 3) {
                    return if (codePointIndex == codePointCount) count else -1
                }
                val b1 = bytes[i].toInt()
                val b2 = bytes[i + 1].toInt()
                if ((b2 and 0xc0) != 0x80) {
                    return if (codePointIndex == codePointCount) count else -1
                }
                val b3 = bytes[i + 2].toInt()
                if ((b3 and 0xc0) != 0x80) {
                    return if (codePointIndex == codePointCount) count else -1
                }
                val b4 = bytes[i + 3].toInt()
                if ((b4 and 0xc0) != 0x80) {
                    return if (codePointIndex == codePointCount) count else -1
                }
                val codePoint = b4 xor 0x381f80 xor (b3 shl 6) xor (b2 shl 12) xor (b1 shl 18)
                // Above 0x10ffff is outside Unicode, and below 0x010000 would be an overlong
                // 4-byte form.
                if (codePoint > 0x10ffff) {
                    return if (codePointIndex == codePointCount) count else -1
                }
                if (codePoint in 0xd800..0xdfff) { // Reject UTF-16 surrogates.
                    return if (codePointIndex == codePointCount) count else -1
                }
                if (codePoint < 0x010000) {
                    return if (codePointIndex == codePointCount) count else -1
                }
                i += 4
                codePoint
            }

            else -> {
                return if (codePointIndex == codePointCount) count else -1
            }
        }

        // The check runs after decoding, so the code point at index codePointCount is read but not
        // counted; for "aé" with codePointCount 1, 'a' adds 1, then é hits this test and 1 is
        // returned.
        if (codePointIndex++ == codePointCount) {
            return count
        } else if (
            c != '\n'.code &&
            c != '\r'.code &&
            // ISO control characters
            (c in 0x0..0x1f || c in 0x7f..0x9f) ||
            // Replacement character
            c == 0xfffd
        ) {
            // Control characters other than '\n' and '\r', and U+FFFD, fail the whole call even if
            // they fall inside the counted prefix.
            return -1
        } else {
            // Update the counter with the encoded length.
            count += if (c < 0x10000) {
                1
            } else {
                // Code points from 0x10000 up need two UTF-16 chars, so an emoji adds 2.
                2 // Surrogate Pair
            }
        }
    }
    // Reached when the input holds fewer code points than requested; the total for all of them is
    // returned.
    return count
}

internal fun ByteString.writeByteStringRange(
    buffer: Buffer,
    offset: Int,
    byteCount: Int,
) {
    // Writes byteCount bytes of the ByteString's backing array, starting at offset, into buffer.
    buffer.write(data, offset, byteCount)
}

internal fun decodeHexChar(char: Char): Int {
    // Accepts either letter case, so 'B' and 'b' both give 11; anything else throws
    // IllegalArgumentException.
    return when (char) {
        in '0'..'9' -> char - '0'
        in 'a'..'f' -> char - 'a' + 10
        in 'A'..'F' -> char - 'A' + 10
        else -> { throw IllegalArgumentException("Unexpected hex digit: $char") }
    }
}
