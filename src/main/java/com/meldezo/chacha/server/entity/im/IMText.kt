/*
 * Mutable set of message fields covering text, media dimensions, size, duration and coordinates;
 * the no-argument constructor leaves every field at its default.
 */
package com.meldezo.chacha.server.entity.im

class IMText {
    var msg: String = ""
    var extra: String = ""
    var type: String = ""
    var name: String = ""
    var d: String = ""
    var md5:String=""
    var msgid: String = ""
    var lat: Float = 0.toFloat()
    var lng: Float = 0.toFloat()
    var w: Int = 0
    var h:Int=0
    var size:Int=0
    var title:String=""
    var url=""
    var ext=""
    var dur:Int=0

    constructor( ) {}
}
