package com.meldezo.chacha.server.entity.system

/**
 * sale is a string so fractional values such as 1.8 survive.
 */
class FundItem {
    var id: Int = 0
    var price: Int = 0  // price: 10元, 20元, 50元, 100元,
    var sale: String = "0"  // sale: 1折, 1.8折, 5折
    var vmoney: Int = 0    // vmoney: 10, 20, 50, 100
    var recommend: Int = 0  // recommend: 1 推荐档位
    var first_gift: Int = 0  // 是否首赠 0:不是 1：是
}
