package com.cq.jsh.shop.net.entities

/**
 * One goods line in a child order; p_order_no links it to its parent order. is_cancel and
 * is_confirm_receipt use 1 for yes and 0 for no. goods_price is a String, so parse it before doing
 * arithmetic.
 */
data class OrderChild(
        val goods_id: Int, //商品id
        val order_goods_id: Int, //订单商品id
        val goods_img: String, //商品封面
        val goods_name: String, //商品名称
        val goods_number: Int, //商品数量
        val is_cancel: Int, //是否可取消订单 1是0否
        val goods_price: String, //商品价格
        val goods_specs: String, //商品规格
        val supplier_address: String, //供应商地址
        val delivery_address: String, //商品配送地址
        val is_confirm_receipt: Int, //是否确定收货 1是0否
        val order_no: String, //子订单编码
        val order_state: Int, //订单状态
        val order_state_value: String, //订单状态值
        val p_order_no: String, //父订单编码
        val pay_state: Int, //支付状态
        val pay_state_value: String, //支付状态值
        val supplier_id: Int, //供应商id
        val supplier_logo: String, //供应商logo
        val supplier_name: String, //供应商
        val supplier_phone: String//供应商电话
)
