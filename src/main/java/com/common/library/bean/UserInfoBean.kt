/*
 * Holds one user's record as immutable values, mostly strings, and implements Serializable so
 * instances can go through Java object serialization.
 */
package com.common.library.bean

import java.io.Serializable

/**
 * Every property is non-null, so all 23 values must be supplied when constructing; equals,
 * hashCode and copy are generated over all of them.
 */
data class UserInfoBean(
    val add_time: String, val address: String, val logo: String, val openid: String, val balance: String,
    val unionid: String, val market_id: String, val id_card: String, val header: String,
    val id_img: String, val id_img_back: String, val drive_img: String, val drive_img_back: String,
    val car_id: String, val travel_img: String, val travel_img_back: String, val hold_id_img: String,
    val phone: String, val state: Int, val id: Int, val token: String, val update_time: String, val rider_name: String
) : Serializable
