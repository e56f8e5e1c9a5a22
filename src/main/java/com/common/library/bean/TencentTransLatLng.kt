package com.common.library.bean

/**
 * 腾讯转换实体类
 */
data class TencentTransLatLng(
    val locations: List<TencentLocation>,
    val message: String,
    val status: Int
)
