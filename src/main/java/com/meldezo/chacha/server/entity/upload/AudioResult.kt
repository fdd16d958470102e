/*
 * Audio upload result: source and time strings, both empty by default.
 */
package com.meldezo.chacha.server.entity.upload

data class AudioResult(
    val source: String = "",
    val time: String = ""
)
