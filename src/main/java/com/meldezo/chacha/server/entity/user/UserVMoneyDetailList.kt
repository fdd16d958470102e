/*
 * Holds UserVmoneyDetail entries together with cur and ncur integers that default to zero.
 */
package com.meldezo.chacha.server.entity.user

data class UserVMoneyDetailList (val cur: Int = 0, var ncur: Int = 0, var list: List<UserVmoneyDetail> = emptyList())
