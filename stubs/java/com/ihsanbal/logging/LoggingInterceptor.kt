// Stand-in for com.ihsanbal.logging.LoggingInterceptor (not served by Maven Central): adds the given headers, logs.
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the builder's headers to every request and logs the exchange at the builder's level. */
class LoggingInterceptor private constructor(private val builder: Builder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            builder.headers.forEach { (name, value) -> addHeader(name, value) }
        }.build()
        val level = builder.level
        if (level != Level.NONE) log("--> ${request.method} ${request.url}")
        if (level == Level.HEADERS || level == Level.BODY) log(request.headers.toString())
        val response = chain.proceed(request)
        if (level != Level.NONE) log("<-- ${response.code} ${request.url}")
        if (level == Level.BODY) log(response.peekBody(Long.MAX_VALUE).string())
        return response
    }

    private fun log(message: String) = Log.println(builder.priority, "LoggingI", message)

    /** Collects the headers, the log priority and the level. */
    class Builder {
        internal val headers = LinkedHashMap<String, String>()
        internal var priority = Log.INFO
        internal var level = Level.BASIC

        fun addHeader(name: String, value: String) = apply { headers[name] = value }
        fun log(priority: Int) = apply { this.priority = priority }
        fun setLevel(level: Level) = apply { this.level = level }
        fun build() = LoggingInterceptor(this)
    }
}
