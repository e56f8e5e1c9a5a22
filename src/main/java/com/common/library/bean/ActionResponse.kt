/*
 * Holds a url string and an integer code returned for an action.
 */
package com.common.library.bean

data class ActionResponse(
    val url: String,
    val code: Int,
)
