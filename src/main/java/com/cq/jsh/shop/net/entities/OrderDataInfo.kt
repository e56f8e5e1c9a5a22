/*
 * Holds an order count alongside a list of OrderInfo entries; count is not derived from the list.
 */
package com.cq.jsh.shop.net.entities

data class OrderDataInfo(
        val count : Int,
        val list :  List<OrderInfo>
)
