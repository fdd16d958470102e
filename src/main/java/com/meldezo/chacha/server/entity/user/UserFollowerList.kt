/*
 * Data class holding follower beans plus two integers, cur and ncur.
 */
package com.meldezo.chacha.server.entity.user

data class UserFollowerList(
    var cur: Int = 0,
    var ncur: Int = 0,
    var list: List<UserFollowerBean> = listOf(),
)
