/*
 * Holds a single result flag, which is true unless set otherwise.
 */
package com.meldezo.chacha.server.entity

data class ApiDefaultSuccess (var result: Boolean = true)
