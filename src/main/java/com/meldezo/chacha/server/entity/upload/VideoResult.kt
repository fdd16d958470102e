/*
 * Video upload result: source, vid and cover strings, all empty by default.
 */
package com.meldezo.chacha.server.entity.upload

data class VideoResult(
    val source: String = "",
    val vid: String = "",
    val cover: String = ""
)
