package session

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The app's stored session (SharedPreferences). Minimal form for TokenInterceptor; the core part's
 * full SessionHolder replaces this file.
 */
class SessionHolder private constructor() {
    private val prefs = Utils.getApp().getSharedPreferences("session", Context.MODE_PRIVATE)

    fun getString(key: String): String = prefs.getString(key, "") ?: ""
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    companion object {
        private val holder by lazy { SessionHolder() }
        @JvmStatic
        fun getInstance(): SessionHolder = holder
    }
}
