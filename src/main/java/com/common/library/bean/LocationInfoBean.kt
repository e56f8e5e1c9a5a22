/*
 * Holds one resolved location: its address parts, city code and coordinates.
 */
package com.common.library.bean

data class LocationInfoBean(
    val address: String,
    val city: String,
    val cityCode: String,
    val district: String,
    val province: String,
    val latitude: Double,
    val longitude: Double
){
    /**
     * The output is labelled LocationBean and quotes every string field.
     */
    override fun toString(): String {
        return "LocationBean(address='$address', city='$city', " +
                "cityCode='$cityCode', district='$district', province='$province', " +
                "latitude=$latitude, longitude=$longitude)"
    }
}
