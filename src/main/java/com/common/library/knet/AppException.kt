package com.common.library.knet

/** A failed request: the envelope's refusal or a network error, with a [msg] to show the user. */
class AppException(val code: Int, val msg: String, cause: Throwable? = null) : Exception(msg, cause)
