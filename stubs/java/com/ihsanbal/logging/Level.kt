// Stand-in for com.ihsanbal.logging.Level (LoggingInterceptor's log levels; not served by Maven Central).
package com.ihsanbal.logging

/** How much of each exchange LoggingInterceptor writes to the log. */
enum class Level { NONE, BASIC, HEADERS, BODY }
