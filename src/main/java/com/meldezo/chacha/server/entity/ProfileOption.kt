/*
 * Profile entry that pairs a title and icon with an optional Fragment; its tag list is not a
 * constructor argument and starts empty.
 */
package com.meldezo.chacha.server.entity

import androidx.fragment.app.Fragment
import com.meldezo.chacha.server.entity.user.UserTag

class ProfileOption {
    var title: String = ""
    var list: List<UserTag> = ArrayList()
    var fragment: Fragment? = null
    var icon: Int = 0

    constructor(title: String = "", fragment: Fragment? = null, icon: Int = 0) {
        this.title = title
        this.fragment = fragment
        this.icon = icon
    }
}
