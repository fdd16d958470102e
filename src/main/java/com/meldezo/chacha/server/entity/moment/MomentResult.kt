/*
 * One page of feed entries, with cur and ncur carried alongside the list.
 */
package com.meldezo.chacha.server.entity.moment

class MomentResult {
    var cur: String? = ""
    var ncur: String? = ""
    var list: List<Moment>? = null

    override fun toString(): String {
        return "MomentResult(cur=$cur, ncur=$ncur, list=$list)"
    }
}
