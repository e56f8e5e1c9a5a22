@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.bytes

import java.io.EOFException
import okio.Buffer
import okio.Options
import okio.Segment
import okio.asUtf8ToByteArray

internal val hexDigits = "0123456789abcdef".asUtf8ToByteArray()

@Throws(EOFException::class)
internal fun readUtf8Line(buffer: Buffer, newline: Long): String {
    // A '\r' directly before the '\n' at index newline belongs to the line ending. The newline > 0
    // check stops a read at index -1 when '\n' is the first byte. For "ab\r\n" with newline 3,
    // this reads 2 bytes and skips 2.
    return if (newline > 0 && buffer[newline - 1] == '\r'.code.toByte()) {
        // Read everything until '\r\n'.
        val result = buffer.readUtf8(newline - 1L)
        // Skip the '\r\n'.
        buffer.skip(2L)
        result
    } else {
        // Read everything until '\n', which may be nothing.
        val result = buffer.readUtf8(newline)
        // Skip the '\n'.
        buffer.skip(1L)
        result
    }
}

/**
 * Returns the index of the option in [options] that the bytes at the head of [buffer] match, or the
 * index of the last matching prefix (-1 when there is none). When the buffer ends before a decision
 * can be made, returns -2 if [selectTruncated] is set.
 */
internal fun select(
    buffer: Buffer,
    options: Options,
    selectTruncated: Boolean = false,
): Int {
    // An empty buffer has no head, so no option can match.
    val segment: Segment = buffer.head ?: return if (selectTruncated) -2 else -1

    var data = segment.data
    var pos = segment.pos
    var limit = segment.limit

    val trie = options.trie
    var trieIndex = 0

    var prefixIndex = -1

    // The segment being read; null once the end of the last segment has been reached.
    var after: Segment? = segment

    @Suppress("LoopWithTooManyJumpStatements")
    scan@ while (true) {
        // Each trie node starts with a count and a prefix index (-1 when the node completes no
        // option). A matched prefix index is remembered as the fallback result.
        val options = trie[trieIndex++]
        val possiblePrefixIndex = trie[trieIndex++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        if (after == null) break@scan

        val nextStep: Int
        // A negative count is a run of -options literal bytes, followed by a single next step.
        if (options < 0) {
            // Scan through a run of bytes that must all match.
            val badChoice = trieIndex + options * -1
            while (true) {
                val c = data[pos++].toInt() and 0xff
                if (c != trie[trieIndex++]) {
                    return prefixIndex
                }
                val isEndOfChoices = trieIndex == badChoice
                if (pos == limit) {
                    // Advance to the next segment.
                    after = after!!.next!!
                    pos = after.pos
                    data = after.data
                    limit = after.limit
                    // Segments are linked in a ring, so returning to the head segment means the
                    // data has run out.
                    if (after === segment) {
                        // The buffer ended before the run was complete.
                        if (!isEndOfChoices) break@scan
                        after = null
                    }
                }
                if (isEndOfChoices) {
                    nextStep = trie[trieIndex]
                    break
                }
            }
        } else {
            // Pick the entry that matches the next byte.
            val c = data[pos++].toInt() and 0xff
            // A positive count lists that many candidate bytes. Each byte's next step sits options
            // entries later.
            val endOfNonTerminalPrefix = trieIndex + options
            while (true) {
                if (trieIndex == endOfNonTerminalPrefix) {
                    return prefixIndex
                }
                if (c == trie[trieIndex]) {
                    nextStep = trie[trieIndex + options]
                    break
                }
                trieIndex++
            }
            if (pos == limit) {
                // Advance to the next segment.
                after = after!!.next!!
                pos = after.pos
                data = after.data
                limit = after.limit
                if (after === segment) {
                    after = null
                }
            }
        }
        // A non-negative step is the index of the matched option. A negative step is the trie
        // offset of the next node, negated.
        if (nextStep >= 0) {
            return nextStep
        }
        trieIndex = -nextStep
    }
    // Reaching here means the buffer ended in the middle of a match.
    if (selectTruncated) {
        return -2
    }
    return prefixIndex
}
