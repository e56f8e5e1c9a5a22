package com.cq.jsh.shop.net.entities

/**
 * description ：购货单位经纬度地址信息
 */
data class PurchaserLatLng(
    val lat: String,
    var address:String,
    val lng:String
)
