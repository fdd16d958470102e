/*
 * Error payload with a message, a numeric code and debug text, each defaulted.
 */
package com.meldezo.chacha.server.entity

data class ApiError(var message: String = "", var code: Int = 0, var debug: String = "")
