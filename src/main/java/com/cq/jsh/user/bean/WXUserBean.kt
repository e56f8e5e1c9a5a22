/*
 * Holds one user's profile: location strings, nickname, headimgurl, openid, unionid, integer sex
 * and a privilege list.
 */
package com.cq.jsh.user.bean

data class WXUserBean(
    val city: String,
    val country: String,
    val headimgurl: String,
    val nickname: String,
    val openid: String,
    val privilege: List<String>,
    val province: String,
    val sex: Int,
    val unionid: String
)
