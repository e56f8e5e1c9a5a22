package com.common.library.knet

/**
 * The platform's answer envelope: [code] 200 is success and [data] then holds the result; 401 means the
 * token is missing or expired; any other code is a refusal explained by [msg].
 */
data class ApiResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
)
