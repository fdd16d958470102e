/*
 * Immutable user record that satisfies ChatKit's IUser by returning the id, name and avatar passed
 * to the constructor, each defaulting to an empty string.
 */
package com.meldezo.chacha.server.entity

import com.stfalcon.chatkit.commons.models.IUser

class ChatUser(
    private val id: String = "",
    private val name: String = "",
    private val avatar: String = "",
    private val online: Boolean = false
) : IUser {

    override fun getId(): String {
        return id
    }

    override fun getName(): String {
        return name
    }

    override fun getAvatar(): String {
        return avatar
    }
}
