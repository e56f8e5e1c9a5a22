/*
 * Immutable value pairing a string id and full name with a Location.
 */
package com.cq.jsh.user.bean

data class CitwTwo(
    val fullname: String,
    val id: String,
    val location: Location
)
