/*
 * A serializable tag entry holding a tag id, tag name and userTag.
 */
package com.meldezo.chacha.server.entity.user

import java.io.Serializable

data class UserTag (var userTag: Int=0, var tagId: Int = 0, var tagName: String = ""):Serializable
