/*
 * Immutable record with string id, name, full name, Location, and Int and String lists.
 */
package com.cq.jsh.user.bean

data class CityOne(
    val cidx: List<Int>,
    val fullname: String,
    val id: String,
    val location: Location,
    val name: String,
    val pinyin: List<String>
)
