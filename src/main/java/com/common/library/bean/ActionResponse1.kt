package com.common.library.bean

/**
 * 响应参数
 * @param code Int
 * @param data UpLoadBean
 * @param msg String
 * @param url Any
 */
data class ActionResponse1(
    val code: Int,
    val data: UpLoadBean,
    val msg: String,
    val url: Any
)
