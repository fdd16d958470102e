/*
 * Serializable data class with an integer id, message text and integer status.
 */
package com.meldezo.chacha.server.entity.user

import java.io.Serializable

data class UserHello(
    var id: Int = 0,
    var msg: String = "",
    var status: Int = 0,
) : Serializable
