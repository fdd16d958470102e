/*
 * Response holding status, message, an untyped data payload, time and debug text, none nullable.
 */
package com.meldezo.chacha.server.entity

class RetrofitResponse(
    var status: Int,
    var message: String,
    var data: Any,
    var time: Long,
    var debug: String
)
