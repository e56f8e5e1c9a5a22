/*
 * Immutable data class holding a customer's id, name, nickname, phone and integer state.
 */
package com.cq.jsh.user.bean

data class AppCustomer(
    val id: Int,
    val name: String,
    val nickname: String,
    val phone: String,
    val state: Int
)
