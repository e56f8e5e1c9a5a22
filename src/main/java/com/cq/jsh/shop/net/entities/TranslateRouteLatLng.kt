/*
 * A Serializable map point with coordinates, an address, a position index and a state code.
 */
package com.cq.jsh.shop.net.entities

import java.io.Serializable

data class TranslateRouteLatLng(
    val lat: Double,
    val lng: Double,
    val address:String,
    val pos: Int,
    val state: Int
):Serializable
