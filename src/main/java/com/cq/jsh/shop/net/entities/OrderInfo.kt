package com.cq.jsh.shop.net.entities

/**
 * 订单信息
 *
 * @property purchaser_store_name 商家名称
 * @property purchaser_store_img 商家头像
 * @property purchaser_store_addr 商家地址
 * @property logistics_fee 配送费
 * @property purchaser_lat_lng 采购商坐标
 * @property weight 订单总质量
 */
data class OrderInfo(
        val accept_time: String,
        val purchaser_store_name: String,
        val purchaser_store_img: String,
        val store_img_far: String,
        val purchaser_store_addr: String,
        val address: String,
        val address_id: Int,
        val area_name: String,
        val city_name: String,
        val delivery_end_time: Long,
        val delivery_start_time: Long,
        val delivery_type: Int,
        val distance: Int,
        val rider_maker_reach: Int,
        val purchaser_phone: String,
        val handling_fee: String,
        val id: Int,
        val lat: Double,
        val lng: Double,
        val logistics_fee: String,
        val order_lat: String,
        val order_lng: String,
        val market_id: Int,
        val order_add_time: Long,
        val order_amount_total: String,
        val order_child_list: MutableList<MutableList<OrderChild>>,
        val order_no: String, // 订单编号
        val order_state: Int, // 订单状态
        val order_state_value: String,
        val order_type: Int, // 订单类型
        val pay_channel: Int, // 支付渠道
        val pay_state: Int,// 支付状态
        val pay_state_value: String,
        val remark: String, // 备注
        val pay_time: Int,
        val product_amount_total: String,
        val product_count: Int,
        val province_name: String, // 收货人省
        val purchaser_id: Int,
        val purchaser_name: String,
        val state: Int,
        val supplier_address: String,
        val supplier_name: String,
        val purchaser_lat_lng: PurchaserLatLng,
        val supplier_id: Int,
        val total_amount: String,
        val updated_at: Int,
        val weight: String
)
