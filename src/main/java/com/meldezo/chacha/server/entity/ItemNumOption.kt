/*
 * Pairs a title with a number, defaulting to empty and zero.
 */
package com.meldezo.chacha.server.entity

class ItemNumOption {
    var title: String = ""
    var number: Int = 0

    constructor(title: String = "", number: Int = 0) {
        this.title = title
        this.number = number
    }
}
