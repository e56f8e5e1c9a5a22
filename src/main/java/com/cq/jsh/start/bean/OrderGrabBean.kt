/*
 * Holds one order's address, market, supplier, purchaser, payment, state and delivery details as a
 * single immutable value, with every field non-null.
 */
package com.cq.jsh.start.bean

/**
 * Equality and copy cover all constructor properties; times mix types (Long delivery window, Int
 * order_add_time and updated_at, String accept_time and pay_time), and money amounts are Strings.
 */
data class OrderGrabBean(
    val accept_time: String,
    val address: String,
    val address_id: Int,
    val area_name: String,
    val city_name: String,
    val delivery_end_time: Long,
    val delivery_start_time: Long,
    val delivery_type: Int,
    val distance: Int,
    val handling_fee: String,
    val id: Int,
    val logistics_fee: String,
    val market_id: Int,
    val market_name: String,
    val order_add_time: Int,
    val order_amount_total: String,
    val order_no: String,
    val order_state: Int,
    val order_state_value: String,
    val order_type: Int,
    val pay_channel: Int,
    val pay_state: Int,
    val pay_state_value: String,
    val pay_time: String,
    val remark: String,
    val product_amount_total: String,
    val product_count: Int,
    val province_name: String,
    val purchaser_id: Int,
    val purchaser_name: String,
    val rider_maker_reach: Int,
    val state: Int,
    val supplier_address: String,
    val market_address: String,
    val supplier_id: Int,
    val total_amount: String,
    val updated_at: Int,
    val weight: String
)
