package com.common.library.bean

import java.io.Serializable

/**
 * 经度和纬度
 */
data class TencentLatLng(
    val lat: Double,
    val lng: Double
) : Serializable
