/*
 * Wraps a list of UserTag entries, which is empty by default.
 */
package com.meldezo.chacha.server.entity.user

data class UserTagList (var list: List<UserTag> = emptyList())
