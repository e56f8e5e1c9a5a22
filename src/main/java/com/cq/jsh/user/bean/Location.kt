/*
 * Immutable coordinate pair with lat and lng, both stored as Double values.
 */
package com.cq.jsh.user.bean

data class Location(
    val lat: Double,
    val lng: Double
)
