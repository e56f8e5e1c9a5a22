/*
 * Logs task events through OkHttp's internal TaskRunner logger, which the file-level suppression
 * makes reachable, and formats nanosecond durations for such messages.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.task

import java.util.logging.Logger
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner

fun log(task: Task, queue: TaskQueue, message: String) {
  logTaskEvent(task, queue, message)
}

/**
 * Rounds half away from zero to µs, ms or s: 1_500_000 ns gives (1_500_000 + 500_000) / 1_000_000
 * = "2 ms", padded to six characters.
 */
fun formatDuration(ns: Long): String {
  val s = when {
    ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
    ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
    ns <= 0 -> "${(ns - 500) / 1_000} µs"
    ns < 999_500 -> "${(ns + 500) / 1_000} µs"
    ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
    else -> "${(ns + 500_000_000) / 1_000_000_000} s "
  }
  return String.format("%6s", s)
}

/** Sends a message to the task logger. */
fun logTaskEvent(task: Task, queue: TaskQueue, message: String) {
  val logger: Logger = TaskRunner.logger
  logger.fine("${queue.name} ${"%-22s".format(message)}: ${task.name}")
}
