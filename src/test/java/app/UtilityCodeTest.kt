/*
 * Checks the byte and task helpers against small worked inputs. The file-level suppression lets
 * the test call internal members that Kotlin's visibility would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app

import app.bytes.binarySearchInts
import app.bytes.decodeHexChar
import app.bytes.readUtf8Line
import app.bytes.select
import app.task.Task
import app.task.formatDuration
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.Options
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** J40: the utility code with no caller yet (app/bytes, app/task). */
class UtilityCodeTest {

    @Test
    fun bytesReadLinesAndSelectOptions() {
        val buffer = Buffer().writeUtf8("ab\r\ncd\n")
        // Each call consumes one line and its newline. The \r before the first \n is dropped,
        // giving "ab", and after both calls the buffer is empty.
        assertEquals("ab", readUtf8Line(buffer, buffer.indexOf('\n'.code.toByte())))
        assertEquals("cd", readUtf8Line(buffer, buffer.indexOf('\n'.code.toByte())))
        assertEquals(0L, buffer.size)

        val options = Options.of("GET".encodeUtf8(), "POST".encodeUtf8())
        // select returns the index of the matched option (POST is 1). It returns -1 when nothing
        // matches, and -2 for a prefix that could still match when selectTruncated is set.
        assertEquals(1, select(Buffer().writeUtf8("POST /"), options))
        assertEquals(-1, select(Buffer().writeUtf8("PUT /"), options))
        assertEquals(-2, select(Buffer().writeUtf8("PO"), options, selectTruncated = true))

        assertEquals(1, intArrayOf(3, 7, 9).binarySearchInts(7, 0, 3))
        // 8 in [3, 7, 9] would go at index 2, so the result is -(2) - 1 = -3.
        assertEquals(-3, intArrayOf(3, 7, 9).binarySearchInts(8, 0, 3))
        assertEquals(11, decodeHexChar('b'))
        assertThrows(IllegalArgumentException::class.java) { decodeHexChar('g') }
    }

    @Test
    fun taskDurationsAndQueueRule() {
        // 999,500 ns rounds to 1 ms, and 1.5e9 ns rounds to 2 s.
        assertEquals("  1 ms", formatDuration(999_500))
        assertEquals("  2 s ", formatDuration(1_500_000_000))
        assertEquals(" -1 µs", formatDuration(-1_000))

        val task = object : Task("t") { override fun execute() = -1L }
        val runner = okhttp3.internal.concurrent.TaskRunner.INSTANCE
        val queue = runner.newQueue()
        // Setting the same queue twice passes. Only a different queue throws.
        task.queue = queue
        task.queue = queue
        assertThrows(IllegalStateException::class.java) { task.queue = runner.newQueue() }
    }
}
