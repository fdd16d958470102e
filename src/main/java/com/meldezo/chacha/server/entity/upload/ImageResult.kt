/*
 * Image upload result: a fixed source string, and width and height that can change, defaulting to
 * zero.
 */
package com.meldezo.chacha.server.entity.upload

data class ImageResult(
    val source: String = "",
    var width: Int = 0,
    var height: Int = 0
)
