package com.cq.jsh.start.bean

/**
 * Holds one immutable record; as a data class, its equality, hashing and copy use all thirteen
 * constructor properties.
 */
data class City(
    val id: Int,
    val code: Int,
    val pid: Int,
    val level: Int,
    val level3: Int,
    val pinyin: String,
    val name: String,
    val fullname: String,
    val areaname: String,
    val lat: Double,
    val lng: Double,
    val path: Double,
    val hide: Double
)
