package com.common.library.bean

/** WeChat's authorization answer (the raw JSON that JShare hands on); only [unionid] is read. */
data class WxAuthInfo(
    val unionid: String
)
