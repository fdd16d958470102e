/*
 * Mutable holder of a title, id, resouceId and price; the constructor only copies its defaulted
 * arguments into the fields.
 */
package com.meldezo.chacha.server.entity

class ItemGoodsOption {
    var title: String = ""
    var id: Int = 0
    var resouceId: Int = 0
    var price: Int = 0

    constructor(title: String = "", id: Int = 0, resouceId: Int = 0, price: Int = 0) {
        this.title = title
        this.id = id
        this.resouceId = resouceId
        this.price = price
    }
}
