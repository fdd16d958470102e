/*
 * Mutable holder of one dialog detail entry whose flags are Strings defaulting to "0".
 */
package com.meldezo.chacha.server.entity.dialog

class DialogDetailBean {
    var created: Long = 0
    var user: Int = 0
    var content: String = "hahahha"
    /**
     * Each bean gets its own fresh DialogDetailExtra.
     */
    var extra = DialogDetailExtra()
    var deleted: String = "0"
    var msgDate: String = ""
    var read: String = "0"
    var id: String = ""
}
