package backend

// In-memory records and fixed catalogues of the stand-in backend (see BackendServer.kt).

/** A request answered with this envelope status and message instead of data. */
internal class Fail(val status: Int, message: String) : Exception(message)

/** One part of a multipart body. */
internal class Part(val fileName: String, val contentType: String, val bytes: ByteArray)

/** The query parameters of a request (decoded, last value wins) and its multipart parts by name. */
internal class Params(private val map: Map<String, String>, val parts: Map<String, Part>) {
    fun str(name: String): String = map[name] ?: ""

    fun has(name: String): Boolean = str(name).isNotEmpty()

    fun int(name: String): Int = str(name).trim().toIntOrNull() ?: throw Fail(400, "参数错误: $name")

    fun intOr(name: String, default: Int): Int = str(name).trim().toIntOrNull() ?: default
}

internal class User(val id: Int) {
    var phone = ""
    var password = ""
    var thirdKey = ""
    val nimToken = java.util.UUID.randomUUID().toString()  // the IM login's secret, sent to its own user only
    var name = "用户$id"
    var gender = 0              // 0 not chosen, 1 male, 2 female
    var birth = ""              // yyyy-MM-dd
    var memo = ""
    var place = ""
    var avatar = ""
    val images = MutableList(6) { "" }
    var tagsFavor = listOf<Int>()
    var tagsHobby = listOf<Int>()
    var txtPrice = 0            // diamonds per message
    var audioPrice = 10         // diamonds per minute
    var videoPrice = 20
    var diamond = 0
    var cash = 0                // cents
    var realName = ""
    var idcard = ""
    var idVerify = 0            // 1 = verified, which makes the user an anchor
    var agreement = 0
    var video: Upload? = null
    val following = linkedSetOf<Int>()
    val hellos = mutableListOf<Hello>()
    val hiddenUsers = mutableSetOf<Int>()
    val hiddenFeeds = mutableSetOf<Int>()
}

internal class Hello(val id: Int, var msg: String)

internal class Upload(val id: Int, val user: Int, val name: String, val contentType: String, val bytes: ByteArray)

internal class Feed(
    val id: Int, val user: Int, val content: String, val images: List<String>, val video: String,
    val cover: String, val audio: String, val audioLength: Int, val place: String, val posted: Long
) {
    val likes = mutableSetOf<Int>()
    val gifted = mutableSetOf<Int>()
    val reports = mutableMapOf<Int, String>()
}

internal class Dialog(val id: Int, val a: Int, val b: Int, val created: Long) {
    var updated = created
    val messages = mutableListOf<Message>()

    fun has(user: Int) = user == a || user == b

    fun other(user: Int) = if (user == a) b else a
}

internal class Message(val id: Int, val user: Int, val content: String, val created: Long, val extra: Map<String, String>) {
    var read = false
}

internal class Call(val id: Int, val caller: Int, val callee: Int, var type: Int, val payer: Int) {
    var state = CALLING
    var answeredAt = 0L
    var endedAt = 0L
    var total = 0               // diamonds charged so far
    var pendingType = 0         // type asked for by im.av.switch.create
    var requestedGift = 0       // gift asked for by activity.make.show
    var lastAction = 0

    val earner get() = if (payer == caller) callee else caller

    fun has(user: Int) = user == caller || user == callee

    companion object {
        const val CALLING = 0
        const val TALKING = 1
        const val ENDED = 2
    }
}

internal class Order(val id: Int, val user: Int, val pack: Pack) {
    var paid = false
}

internal class Pack(val id: Int, val price: Int, val vmoney: Int, val recommend: Int)

internal class Gift(val id: Int, val name: String, val channel: Int, val diamond: Int)

internal class Card(val id: Int, val user: Int, val card: String, val name: String, val bank: String) {
    var isDefault = false
}

/** A diamond movement: type 1 exchange, 2 in, 3 out (the tabs of the diamond page). */
internal class DiamondEntry(
    val id: Int, val user: Int, val type: Int, val icon: Int, val msg: String, val amount: Int,
    val gift: Int, val count: Int, val target: Int, val time: Long
)

/** A cash movement in cents: type 4 income, 2 exchange, 1 withdrawal (the tabs of the cash page). */
internal class CashEntry(val id: Int, val user: Int, val type: Int, val icon: Int, val detail: String, val amount: Int, val time: Long)

internal object Catalogue {
    const val SYSTEM_USER = 1
    const val AUDIO = 1
    const val VIDEO = 2
    const val CHAT_GIFT = 1001          // gift.send.gifts type for a gift in a text chat
    const val CENTS_PER_DIAMOND = 10    // cash.transform rate
    const val EARNED_CENTS = 5          // cash an earner gets per diamond spent on them
    const val GIFT_MESSAGE_TYPE = "1" // extra.t of a gift stored in a chat: app.config.MessageType.giftType

    val PRICES = listOf(10, 20, 30, 50, 100)
    val BANKS = listOf("中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行", "交通银行")
    val FAVOR_TAGS = linkedMapOf(1 to "温柔", 2 to "幽默", 3 to "阳光", 4 to "成熟", 5 to "可爱", 6 to "高冷")
    val HOBBY_TAGS = linkedMapOf(11 to "音乐", 12 to "电影", 13 to "旅行", 14 to "美食", 15 to "运动", 16 to "游戏")

    val PACKS = listOf(
        Pack(1, 6, 60, 0), Pack(2, 30, 300, 0), Pack(3, 68, 680, 1),
        Pack(4, 128, 1280, 0), Pack(5, 328, 3280, 0), Pack(6, 648, 6480, 0)
    )

    // 3000-3010 gifts, 4000-4010 premium gifts, 5000-5004 show items (the ranges the app filters on).
    val GIFTS = listOf("玫瑰", "棒棒糖", "爱心", "啤酒", "香水", "口红", "钻戒", "跑车", "游艇", "城堡", "火箭")
        .zip(listOf(1, 5, 10, 20, 50, 66, 99, 199, 520, 999, 1314))
        .mapIndexed { i, (name, price) -> Gift(3000 + i, name, 1, price) } +
        listOf("皇冠", "天使", "独角兽", "流星雨", "摩天轮", "热气球", "烟花", "星空", "极光", "宫殿", "飞船")
            .mapIndexed { i, name -> Gift(4000 + i, name, 1, 100 * (i + 1)) } +
        listOf("唱首歌", "跳支舞", "讲笑话", "学猫叫", "说情话")
            .mapIndexed { i, name -> Gift(5000 + i, name, 2, 30 + 10 * i) }

    val TURNTABLE = listOf(3000, 3001, 3002, 3003, 3004, 3005, 4000, 4001)
}
