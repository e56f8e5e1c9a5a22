/*
 * Holds one order's address, delivery, fee, payment and rider details as a single immutable value,
 * with equality, copy and toString generated from all the listed fields.
 */
package com.cq.jsh.shop.net.entities

/**
 * Every field is non-null with no default, so every value must be given on construction. Money
 * amounts and coordinates are Strings, so they must be parsed before any arithmetic. States pair
 * an Int code, such as order_state, with a separate text field, such as order_state_value.
 */
data class OrderMapInfo(
        val addr_info: String,
        val address: String,
        val address_id: Int,
        val coupon_amount: String,
        val coupon_id: Int,
        val delivery_end_time: Int,
        val delivery_start_time: Int,
        val delivery_type: Int,
        val distance: Int,
        val handling_fee: String,
        val id: Int,
        val is_grab_order: Int,
        val is_print: Int,
        val lat: String,
        val lng: String,
        val logistics_fee: String,
        val market_id: Int,
        val order_add_time: Int,
        val order_amount_total: String,
        val order_no: String,
        val order_state: Int,
        val order_state_value: String,
        val order_type: Int,
        val pay_channel: Int,
        val pay_state: Int,
        val pay_state_value: String,
        val pay_time: Int,
        val print_num: Int,
        val product_amount_total: String,
        val product_amount_total_real: String,
        val product_count: Int,
        val purchaser_id: Int,
        val referees_id: Int,
        val referees_name: String,
        val remark: String,
        val rider_fee: String,
        val rider_handling_fee: String,// 商家向骑手收取的包装费
        val rider_handling_fee_rate: String,
        val rider_id: Int,
        val rider_logistics_fee: String,// 商家向骑手收取的配送费
        val rider_logistics_fee_rate: String,
        val state: Int,
        val total_amount: String,// 累计成交额
        val updated_at: Int
)
