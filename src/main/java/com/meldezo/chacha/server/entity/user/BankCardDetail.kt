/*
 * Serializable card entry; all four string fields default to empty.
 */
package com.meldezo.chacha.server.entity.user

import java.io.Serializable

class BankCardDetail : Serializable {

    var id: String = ""

    var bank: String = ""

    var card: String = ""

    var default: String = ""

}
