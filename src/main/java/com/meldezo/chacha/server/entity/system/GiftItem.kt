/*
 * Describes one gift. iconUrl and svgaUrl prefix the relative paths with the image host from the
 * current session's bootstrap.
 */
package com.meldezo.chacha.server.entity.system

import app.config.SessionManager

class GiftItem {
    var id: Int = 0
    var name: String = ""
    var icon: String = ""
    var svga: String = ""   // 可空
    var channel: Int = 0  // 1:普通， 2：真心话
    var diamond: Int = 0
    var cached = false

    /**
     * Recomputed on every read, so it follows the session's current imageHost.
     */
    val iconUrl: String get() {
        val hostUrl = SessionManager.instance.bootstrap.imageHost + icon
        return hostUrl
    }

    val svgaUrl: String get() {
        val hostUrl = SessionManager.instance.bootstrap.imageHost + svga
        return hostUrl
    }

    fun hasSvga(): Boolean = svga != ""
}
