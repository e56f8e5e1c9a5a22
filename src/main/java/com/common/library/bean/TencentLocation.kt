package com.common.library.bean

/**
 * 经度和纬度
 */
data class TencentLocation(
    val lat: Double,
    var addr: String,
    val lng: Double
)
