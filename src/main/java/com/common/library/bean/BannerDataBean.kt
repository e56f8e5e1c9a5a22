package com.common.library.bean

/**
 * BannerData数据类型实体类
 */
data class BannerDataBean(val viewType: Int,val imageRes: Int,val imageUrl : String,val title : String)
