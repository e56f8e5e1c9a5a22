/*
 * Immutable event object carrying one integer field, is_register, with data-class equality.
 */
package com.cq.jsh.user.bean

data class LonginFinishEvent(
    val is_register:Int
)
