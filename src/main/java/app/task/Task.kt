package app.task

import okhttp3.internal.concurrent.TaskQueue

abstract class Task(
        val name: String,
        val cancelable: Boolean = true
) {
    var queue: TaskQueue? = null
        set(value) {
            if (field === value) return // No change. Do nothing.
            // Once set, the queue cannot change. Assigning the same queue again is allowed, but
            // any other value, including null, throws.
            if (field != null) throw IllegalStateException("task is in multiple queues")
            field = value
        }

    /** Time of the next run, or -1 if none is set. */
    var startTime = -1L

    /** Runs the task and returns a delay. */
    abstract fun execute(): Long

    override fun toString() = name
}
