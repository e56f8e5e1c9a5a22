package app.log

import android.util.Log

/** The app's log, under one tag. */
object Logger {
    private const val TAG = "rider"

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }
}
