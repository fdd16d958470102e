/*
 * Mutable holder pairing an integer followed value with a message string.
 */
package com.meldezo.chacha.server.entity.user

class UserFollowResult {

    var followed = 0

    var message: String = ""

}
