package com.common.library.bean

/** The answer to an image upload: the [url] the stored file is served at. */
data class UpLoadBean(
    val url: String
)
