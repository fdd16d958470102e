/*
 * Mutable holder of a title, description, integer price and id, all filled from defaulted
 * constructor parameters.
 */
package com.meldezo.chacha.server.entity

class FundOption {
    var title: String = ""
    var desc: String = ""
    var price: Int = 0
    var id: Int = 0

    constructor(title: String = "", desc: String = "", price: Int = 0, id: Int = 0) {
        this.title = title
        this.desc = desc
        this.price = price
        this.id = id
    }
}
