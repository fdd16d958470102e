/*
 * Wraps UserHello entries in a list, empty by default.
 */
package com.meldezo.chacha.server.entity.user

data class UserHelloList(
    var list: List<UserHello> = listOf(),
)
