/*
 * Carries three order counts, each kept as a String rather than a number.
 */
package com.cq.jsh.user.bean

data class OrderStatBean(
    val delivery_order: String,
    val take_order: String,
    val complete_order: String
)
