package com.common.library.bean

/** The latest app version: download [url], version code [number], [type] 1 = forced update. */
data class VersionBean(
    val url: String,
    val number: Int,
    val type: Int,
    val remarks: String,
    val edition: String
)
