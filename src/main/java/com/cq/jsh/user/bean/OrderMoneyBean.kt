/*
 * Holds one order's alter text, integer order_state, order number and time as a string.
 */
package com.cq.jsh.user.bean

data class OrderMoneyBean(
    val alter: String,
    val order_state: Int,
    val order_no: String,
    val time: String
)
