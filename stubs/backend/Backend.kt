/*
 * Dispatches each endpoint name passed to call to a handler that reads and changes in-memory maps
 * of users, feeds, dialogs, calls, orders and cards, plus the diamond and cash logs. Each handler
 * returns a string or a LinkedHashMap or list, and reports errors by throwing Fail. Most handlers
 * resolve the caller through me, which needs the user to exist and be online. Only login and
 * thirdLogin put users online. Paid actions between two users go through charge. User ids count
 * from 10001; every other id comes from one shared counter starting at 1.
 */
package backend

import app.config.AppConfig
import backend.Catalogue.AUDIO
import backend.Catalogue.BANKS
import backend.Catalogue.CENTS_PER_DIAMOND
import backend.Catalogue.CHAT_GIFT
import backend.Catalogue.EARNED_CENTS
import backend.Catalogue.FAVOR_TAGS
import backend.Catalogue.GIFTS
import backend.Catalogue.GIFT_MESSAGE_TYPE
import backend.Catalogue.HOBBY_TAGS
import backend.Catalogue.PACKS
import backend.Catalogue.PRICES
import backend.Catalogue.SYSTEM_USER
import backend.Catalogue.TURNTABLE
import backend.Catalogue.VIDEO
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayInputStream
import java.net.URLConnection
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random
import javax.imageio.ImageIO

/**
 * The endpoints of app/net/api/ApiService.kt over in-memory state. Each answers the `data` of the
 * envelope (a String, or a map/list shaped like the app's entity) or throws [Fail]. Not thread-safe:
 * BackendServer calls it under a lock.
 */
internal class Backend(private val base: String) {
    private val lowBalance = AppConfig.loginErrorCode      // 7001
    private val callOut = AppConfig.tokenErrorCode         // 7010
    private val needPay = AppConfig.callRequestCode        // 8003
    private val forbidden = AppConfig.forbiddenCode        // 403

    private var nextId = 1
    private var nextUserId = 10001
    private val random = Random()
    private val users = linkedMapOf<Int, User>()
    private val online = mutableSetOf<Int>()
    private val smsCodes = mutableMapOf<String, String>()
    private val pushTokens = mutableMapOf<Int, String>()  // user id -> the push id (_idt) its device sent last
    private val files = mutableMapOf<String, Upload>()
    private val feeds = linkedMapOf<Int, Feed>()
    private val dialogs = linkedMapOf<Int, Dialog>()
    private val calls = mutableMapOf<Int, Call>()
    private val orders = mutableMapOf<Int, Order>()
    private val cards = mutableListOf<Card>()
    private val diamondLog = mutableListOf<DiamondEntry>()
    private val cashLog = mutableListOf<CashEntry>()

    init {
        users[SYSTEM_USER] = User(SYSTEM_USER).apply { name = "系统消息" }
    }

    fun call(endpoint: String, p: Params): Any = when (endpoint) {
        "system.bootstrap" -> bootstrap()
        "vmoney.config" -> obj("cur" to 0, "ncur" to 0, "list" to PACKS.map { packJson(it) })
        "order.place.order.alipay" -> alipayOrder(p)
        "order.place.order.wechat" -> wechatOrder(p)
        "user.sms.code" -> smsCode(p)
        "user.login" -> login(p)
        "user.phone.validate" -> users.values.find { it.phone == phone(p) }?.id?.toString() ?: "2"
        "user.password.set" -> setPassword(p)
        "user.logout" -> { online.remove(known(p, "user").id); "1" }
        "user.sign.out" -> signOut(p)
        "user.wechat.token" -> wechatToken(p)
        "user.third.login" -> thirdLogin(p)
        "user.agreement" -> me(p, "user").let { it.agreement = 1; userJson(it, it.id) }
        "user.create.yunxin.account" -> me(p, "user").id.toString()
        "user.basic.info", "user.info" -> userJson(find(p, "user"), me(p, "curr_user").id)
        "user.profile.info" -> me(p, "user").let { userJson(it, it.id) }
        "user.profile.update" -> updateProfile(p)
        "user.tag.set" -> setTags(p)
        "user.fees" -> fees(p)
        "user.hello" -> obj("list" to me(p, "user").hellos.map { obj("id" to it.id, "msg" to it.msg, "status" to 1) })
        "user.edit.hello" -> editHello(p)
        "user.follow.add" -> follow(p, true)
        "user.follow.cancel" -> follow(p, false)
        "user.id.card.auth" -> authIdCard(p)
        "user.video.update" -> updateVideo(p)
        "vmoney.detail" -> diamondDetail(p)
        "cash.detail" -> cashDetail(p)
        "cash.transform" -> transformCash(p)
        "cash.card.list" -> cardsJson(me(p, "user"))
        "cash.save.info" -> saveCard(p)
        "cash.withdraw.deposit" -> withdraw(p)
        "home.all" -> homeAll(p)
        "home.search.user" -> search(p)
        "feed.post" -> postFeed(p)
        "feed.list" -> find(p, "user").let { owner -> feed(p, "curr_user") { _, f -> f.user == owner.id } }
        "feed.follower" -> feed(p, "user") { viewer, f -> f.user in viewer.following }
        "feed.recommend" -> feed(p, "user") { _, _ -> true }
        "feed.like.add" -> like(p, true)
        "feed.like.cancel" -> like(p, false)
        "feed.delete" -> deleteFeed(p)
        "feed.report" -> me(p, "user").let { feedOf(p).reports[it.id] = p.str("content"); "1" }
        "feed.ignore.add" -> ignore(p)
        "upload.image" -> uploadImage(p)
        "upload.video" -> uploadVideo(p)
        "upload.vcheck" -> imageJson(store(me(p, "user").id, p, "picture"))
        "dialog.list" -> dialogList(p)
        "dialog.detail" -> dialogDetail(p)
        "im.send.msg" -> sendMessage(p)
        "im.read" -> markRead(p)
        "im.avchat" -> createCall(p)
        "im.avinfo" -> avInfo(p)
        "im.unit" -> chargeMinute(p)
        "im.av.switch.create" -> switchCreate(p)
        "im.av.switch.agree" -> switchAgree(p)
        "im.av.chat.answer" -> answer(p)
        "im.av.chat.reject", "im.av.chat.hangup" -> endCall(p)
        "im.av.status.update" -> me(p, "user").let { u -> callOf(p, "dialog", u).let { it.lastAction = p.intOr("action", 0); bean(u, it) } }
        "gift.send.gifts" -> sendGift(p)
        "gift.round.gift", "activity.turntable" -> turntable(p)
        "activity.turntable.game" -> { me(p, "user"); TURNTABLE.map { it.toString() } }
        "activity.make.show" -> makeShow(p)
        "activity.show.time" -> me(p, "user").let { u -> callOf(p, "dialog", u).requestedGift.takeIf { it != 0 }?.toString() ?: "" }
        "activity.show.time.action" -> showAction(p)
        else -> throw Fail(404, "未知接口: $endpoint")
    }

    /** Marks an order paid and credits its diamonds; false if unknown or already paid. */
    fun payOrder(orderId: String): Boolean {
        val order = orders[orderId.toIntOrNull()] ?: return false
        val user = users[order.user] ?: return false
        if (order.paid) return false
        order.paid = true
        user.diamond += order.pack.vmoney
        diamondLog += DiamondEntry(newId(), user.id, 2, 4, "充值${order.pack.price}元", order.pack.vmoney, 0, 1, 0, now())
        return true
    }

    fun smsCode(phone: String): String? = smsCodes[phone]

    fun pushToken(userId: Int): String? = pushTokens[userId]

    /** Keeps the push id that each request carries for its signed-in user, as pushes go to it. */
    fun notePushToken(p: Params) {
        if (p.intOr("_uid", 0) > 0) pushTokens[p.int("_uid")] = p.str("_idt")
    }

    fun file(name: String): Upload? = files[name]

    // --- users ---

    private fun me(p: Params, name: String): User {
        val user = users[p.intOr(name, 0)] ?: throw Fail(forbidden, "用户不存在，请重新登录")
        if (user.id !in online) throw Fail(forbidden, "登录已失效，请重新登录")
        return user
    }

    private fun known(p: Params, name: String): User = users[p.intOr(name, 0)] ?: throw Fail(forbidden, "用户不存在")

    private fun find(p: Params, name: String): User = users[p.intOr(name, 0)] ?: throw Fail(404, "用户不存在")

    private fun phone(p: Params): String =
        p.str("phone").trim().takeIf { it.matches(Regex("1\\d{10}")) } ?: throw Fail(400, "手机号码格式错误")

    private fun newUser(): User = User(nextUserId++).also { users[it.id] = it }

    private fun smsCode(p: Params): String {
        smsCodes[phone(p)] = String.format("%04d", random.nextInt(10000))
        return "1"
    }

    private fun login(p: Params): Any {
        val phone = phone(p)
        val code = p.str("code")
        var user = users.values.find { it.phone == phone }
        if (code.isNotEmpty()) {
            if (smsCodes[phone] != code) throw Fail(400, "验证码错误")
            smsCodes.remove(phone)
        } else if (user == null || user.password.isEmpty() || user.password != p.str("pwd")) {
            throw Fail(400, "手机号或密码错误")
        }
        if (user == null) user = newUser().also { it.phone = phone }
        online += user.id
        return userJson(user, user.id)
    }

    private fun setPassword(p: Params): Any {
        val user = me(p, "user")
        val phone = phone(p)
        if (smsCodes[phone] != p.str("code")) throw Fail(400, "验证码错误")
        if (users.values.any { it.phone == phone && it !== user }) throw Fail(400, "该手机号码已被使用")
        if (p.str("pwd").length < 6) throw Fail(400, "密码至少6位")
        smsCodes.remove(phone)
        user.phone = phone
        user.password = p.str("pwd")
        return "1"
    }

    private fun signOut(p: Params): Any {
        val user = known(p, "user")
        users.remove(user.id)
        online.remove(user.id)
        users.values.forEach { it.following.remove(user.id) }
        feeds.values.removeIf { it.user == user.id }
        return "1"
    }

    private fun wechatToken(p: Params): Any {
        val code = p.str("code").takeIf { it.isNotEmpty() } ?: throw Fail(400, "参数错误: code")
        return obj(
            "error" to 0, "access_token" to md5("access$code"), "expires_in" to "7200",
            "openid" to "wx" + md5(code).take(16), "refresh_token" to md5("refresh$code"),
            "scope" to "snsapi_userinfo", "unionid" to "un" + md5(code).take(16)
        )
    }

    private fun thirdLogin(p: Params): Any {
        if (!p.has("tid")) throw Fail(400, "参数错误: tid")
        val key = p.str("platform") + ":" + p.str("tid")
        val user = users.values.find { it.thirdKey == key } ?: newUser().also { it.thirdKey = key }
        online += user.id
        return userJson(user, user.id)
    }

    private fun updateProfile(p: Params): Any {
        val user = me(p, "user")
        p.str("name").trim().takeIf { it.isNotEmpty() }?.let { user.name = it }
        p.intOr("gender", 0).takeIf { it == 1 || it == 2 }?.let { user.gender = it }
        if (p.has("memo")) user.memo = p.str("memo")
        if (p.has("birth")) {
            if (parseDay(p.str("birth")) == null) throw Fail(400, "生日格式错误")
            user.birth = p.str("birth")
        }
        return obj("result" to true)
    }

    private fun setTags(p: Params): Any {
        val user = me(p, "user")
        val type = p.int("type")
        val names = tagNames(type)
        val ids = p.str("tags").split(",").mapNotNull { it.trim().toIntOrNull() }.filter { it in names }.distinct()
        if (type == 1) user.tagsFavor = ids else user.tagsHobby = ids
        return obj("list" to tagList(ids, type))
    }

    private fun fees(p: Params): Any {
        val user = me(p, "user")
        val type = p.int("type")
        if (type == 1) return PRICES.joinToString(",")
        val fees = p.int("fees")
        if (fees != 0 && fees !in PRICES) throw Fail(400, "价格不在可选范围内")
        when (type) {
            2 -> user.videoPrice = fees
            3 -> user.audioPrice = fees
            4 -> user.txtPrice = fees
            else -> throw Fail(400, "参数错误: type")
        }
        return userJson(user, user.id)
    }

    private fun editHello(p: Params): Any {
        val user = me(p, "user")
        val id = p.intOr("id", 0)
        when (p.int("type")) {
            1 -> {
                val msg = p.str("msg").trim().takeIf { it.isNotEmpty() } ?: throw Fail(400, "内容不能为空")
                if (id == 0) return Hello(newId(), msg).also { user.hellos += it }.id.toString()
                (user.hellos.find { it.id == id } ?: throw Fail(404, "招呼语不存在")).msg = msg
            }
            3 -> if (!user.hellos.removeIf { it.id == id }) throw Fail(404, "招呼语不存在")
            else -> throw Fail(400, "参数错误: type")
        }
        return id.toString()
    }

    private fun follow(p: Params, add: Boolean): Any {
        val user = me(p, "curr_user")
        val target = find(p, "target_user")
        if (target === user) throw Fail(400, "不能关注自己")
        return if (add) {
            user.following += target.id
            obj("followed" to 1, "message" to "关注成功")
        } else {
            user.following -= target.id
            obj("followed" to 0, "message" to "已取消关注")
        }
    }

    private fun authIdCard(p: Params): Any {
        val user = me(p, "user")
        val name = p.str("name").trim()
        val idcard = p.str("idcard").trim()
        if (name.isEmpty() || !idcard.matches(Regex("\\d{17}[\\dXx]|\\d{15}"))) throw Fail(400, "请填写正确的姓名和身份证号")
        user.realName = name
        user.idcard = idcard
        user.idVerify = 1
        return "1"
    }

    private fun updateVideo(p: Params): Any {
        val user = me(p, "user")
        val id = p.str("vid").toIntOrNull()
        user.video = files.values.find { it.id == id && it.user == user.id } ?: throw Fail(404, "视频不存在")
        return "1"
    }

    // --- wallet ---

    private fun diamondDetail(p: Params): Any {
        val user = me(p, "user")
        val type = p.int("type")
        return page(diamondLog.filter { it.user == user.id && it.type == type }.asReversed(), p) { e ->
            obj(
                "id" to e.id, "gift" to e.gift, "target_user" to e.target, "society" to 0, "type" to e.type,
                "count" to e.count, "icon" to e.icon, "channel" to "", "date_created" to dateTime(e.time),
                "date_update" to dateTime(e.time), "msg" to e.msg, "date" to day(e.time), "vmoney" to signed(e.amount)
            )
        }
    }

    private fun cashDetail(p: Params): Any {
        val user = me(p, "user")
        val type = p.int("type")
        return page(cashLog.filter { it.user == user.id && it.type == type }.asReversed(), p) { e ->
            val yuan = String.format(java.util.Locale.ROOT, "%.2f", Math.abs(e.amount) / 100.0)
            obj("detail" to e.detail, "cash" to (if (e.amount < 0) "-" else "+") + yuan, "date" to day(e.time), "icon" to e.icon)
        }
    }

    private fun transformCash(p: Params): Any {
        val user = me(p, "user")
        val cash = p.int("cash")
        if (cash <= 0 || cash > user.cash) throw Fail(400, "可兑换金额不足")
        val diamonds = cash / CENTS_PER_DIAMOND
        if (diamonds == 0) throw Fail(400, "兑换金额太少")
        user.cash -= diamonds * CENTS_PER_DIAMOND
        user.diamond += diamonds
        cashLog += CashEntry(newId(), user.id, 2, 6, "兑换${diamonds}钻石", -diamonds * CENTS_PER_DIAMOND, now())
        diamondLog += DiamondEntry(newId(), user.id, 1, 5, "零钱兑换", diamonds, 0, 1, 0, now())
        return userJson(user, user.id)
    }

    private fun cardsJson(user: User): Any = obj(
        "tips" to "提现将在1-3个工作日内到账", "cash" to user.cash, "banks" to BANKS, "set" to listOf(100, 300),
        "list" to cards.filter { it.user == user.id }.map {
            obj("id" to it.id.toString(), "bank" to it.bank, "card" to it.card, "default" to flag(it.isDefault))
        }
    )

    private fun saveCard(p: Params): Any {
        val user = me(p, "user")
        val number = p.str("card").replace(" ", "")
        if (!number.matches(Regex("\\d{12,19}")) || p.str("name").isBlank() || p.str("bank").isBlank()) {
            throw Fail(400, "请填写正确的银行卡信息")
        }
        val card = Card(newId(), user.id, number, p.str("name").trim(), p.str("bank").trim())
        if (p.intOr("is_default", 0) == 1 || cards.none { it.user == user.id }) {
            cards.filter { it.user == user.id }.forEach { it.isDefault = false }
            card.isDefault = true
        }
        cards += card
        return cardsJson(user)
    }

    private fun withdraw(p: Params): Any {
        val user = me(p, "user")
        val amount = p.int("cash")
        val card = cards.find { it.id == p.str("id").toIntOrNull() && it.user == user.id } ?: throw Fail(404, "银行卡不存在")
        if (amount <= 0 || amount > user.cash) throw Fail(400, "可提现金额不足")
        user.cash -= amount
        cashLog += CashEntry(newId(), user.id, 1, 3, "提现到${card.bank}(${card.card.takeLast(4)})", -amount, now())
        return user.cash.toString()
    }

    private fun alipayOrder(p: Params): Any {
        val order = placeOrder(p)
        return "out_trade_no=${order.id}&total_amount=${order.pack.price}.00&subject=${order.pack.vmoney}钻石"
    }

    private fun wechatOrder(p: Params): Any {
        val order = placeOrder(p)
        val nonce = md5("${order.id}:${System.nanoTime()}").take(16)
        val time = now().toString()
        return linkedMapOf(
            "appid" to "", "partnerid" to "backend", "prepayid" to order.id.toString(), "package" to "Sign=WXPay",
            "noncestr" to nonce, "timestamp" to time, "sign" to md5("${order.id}&$nonce&$time&${AppConfig.sealedValue}")
        )
    }

    private fun placeOrder(p: Params): Order {
        val user = me(p, "user")
        val pack = PACKS.find { it.id == p.int("recharge") } ?: throw Fail(404, "充值档位不存在")
        return Order(newId(), user.id, pack).also { orders[it.id] = it }
    }

    /** Moves diamonds from payer to earner (who gets cash) and logs both sides. */
    private fun charge(from: User, to: User, amount: Int, icon: Int, msg: String, gift: Int = 0, count: Int = 1) {
        if (amount <= 0) return
        from.diamond -= amount
        to.cash += amount * EARNED_CENTS
        diamondLog += DiamondEntry(newId(), from.id, 3, icon, msg, -amount, gift, count, to.id, now())
        cashLog += CashEntry(newId(), to.id, 4, if (gift != 0) 4 else 1, "${from.name}: $msg", amount * EARNED_CENTS, now())
    }

    // --- home ---

    private fun homeAll(p: Params): Any {
        val user = me(p, "user")
        val others = users.values.filter { it.id != user.id && it.id != SYSTEM_USER }
        val list = when (p.intOr("type", 1)) {
            1 -> others.sortedWith(compareByDescending<User> { it.idVerify }.thenByDescending { fans(it.id) })
            3 -> others.filter { it.id in user.following }
            5 -> others.filter { user.id in it.following }
            else -> others.sortedByDescending { it.id }
        }
        return page(list, p, mapOf("cnt_unread_dialog" to unreadDialogs(user), "ad_list" to emptyList<Any>()), "user_list") {
            homeUserJson(it, user)
        }
    }

    private fun search(p: Params): Any {
        val user = me(p, "user")
        val kw = p.str("kw").trim()
        val list = if (kw.isEmpty()) emptyList() else users.values.filter { u ->
            u.id != user.id && u.id != SYSTEM_USER && if (p.intOr("type", 2) == 1) {
                u.tagsFavor.any { FAVOR_TAGS[it] == kw } || u.tagsHobby.any { HOBBY_TAGS[it] == kw }
            } else {
                u.name.contains(kw) || u.id.toString() == kw
            }
        }
        return page(list, p, mapOf("cnt_unread_dialog" to unreadDialogs(user)), "user_list") { homeUserJson(it, user) }
    }

    // --- feed ---

    private fun postFeed(p: Params): Any {
        val user = me(p, "user")
        val images = p.str("images").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (p.str("content").isBlank() && images.isEmpty() && !p.has("video")) throw Fail(400, "内容不能为空")
        val feed = Feed(
            newId(), user.id, p.str("content").trim(), images, p.str("video"), p.str("video_cover"),
            p.str("audio"), p.intOr("audio_time", 0), p.str("place"), now()
        )
        feeds[feed.id] = feed
        return feed.id.toString()
    }

    /** A page of feeds, newest first; the cursor is the last feed id seen ("" or "0" for the top). */
    private fun feed(p: Params, viewerParam: String, accept: (User, Feed) -> Boolean): Any {
        val viewer = me(p, viewerParam)
        val cursor = p.str("feed").toIntOrNull() ?: 0
        val limit = p.intOr("limit", 20).takeIf { it > 0 } ?: 20
        val list = feeds.values.reversed().filter {
            (cursor <= 0 || it.id < cursor) && it.id !in viewer.hiddenFeeds && it.user !in viewer.hiddenUsers &&
                users.containsKey(it.user) && accept(viewer, it)
        }.take(limit)
        val next = list.lastOrNull()?.id?.toString() ?: p.str("feed").ifEmpty { "0" }
        return obj("cur" to p.str("feed"), "ncur" to next, "list" to list.map { momentJson(it, viewer) })
    }

    private fun feedOf(p: Params): Feed = feeds[p.str("feed").toIntOrNull()] ?: throw Fail(404, "动态不存在")

    private fun like(p: Params, add: Boolean): Any {
        val user = me(p, "user")
        val feed = feedOf(p)
        if (add) feed.likes += user.id else feed.likes -= user.id
        return feed.likes.size.toString()
    }

    private fun deleteFeed(p: Params): Any {
        val user = me(p, "user")
        if (feedOf(p).user != user.id) throw Fail(400, "只能删除自己的动态")
        feeds.remove(feedOf(p).id)
        return "1"
    }

    private fun ignore(p: Params): Any {
        val user = me(p, "curr_user")
        p.intOr("target_user", 0).takeIf { it != 0 && it != user.id }?.let { user.hiddenUsers += it }
        p.str("feed").toIntOrNull()?.let { user.hiddenFeeds += it }
        return "1"
    }

    // --- uploads ---

    private fun store(user: Int, p: Params, partName: String): Upload {
        val part = p.parts[partName] ?: throw Fail(400, "缺少文件: $partName")
        val id = newId()
        val ext = part.fileName.substringAfterLast('.', "").filter { it.isLetterOrDigit() }.ifEmpty { "bin" }
        val name = "$id.$ext"
        val type = part.contentType.takeIf { it.isNotEmpty() && !it.contains('*') }
            ?: URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
        return Upload(id, user, name, type, part.bytes).also { files[name] = it }
    }

    private fun url(upload: Upload) = "$base/files/${upload.name}"

    private fun uploadImage(p: Params): Any {
        val userId = p.intOr("user", 0)
        val user = if (userId == 0) null else me(p, "user")
        val upload = store(userId, p, "picture")
        when (val option = p.intOr("option", -1)) {
            0 -> user?.avatar = url(upload)
            in 1..6 -> user?.images?.set(option - 1, url(upload))
        }
        return imageJson(upload)
    }

    private fun imageJson(upload: Upload): Any {
        var size = 0 to 0
        try {
            ImageIO.createImageInputStream(ByteArrayInputStream(upload.bytes)).use { input ->
                val reader = ImageIO.getImageReaders(input).asSequence().firstOrNull()
                if (reader != null) {
                    reader.input = input
                    size = reader.getWidth(0) to reader.getHeight(0)
                    reader.dispose()
                }
            }
        } catch (e: Exception) {
            // Not an image the JDK can read: the size stays 0 x 0.
        }
        return obj("source" to url(upload), "width" to size.first, "height" to size.second)
    }

    private fun uploadVideo(p: Params): Any {
        val upload = store(me(p, "user").id, p, "video")
        return obj("source" to url(upload), "vid" to upload.id.toString(), "cover" to "")
    }

    // --- dialogs and messages ---

    private fun pairDialog(a: Int, b: Int): Dialog =
        dialogs.values.find { it.has(a) && it.has(b) } ?: Dialog(newId(), a, b, now()).also { dialogs[it.id] = it }

    private fun dialogOf(id: String, user: User): Dialog? = dialogs[id.toIntOrNull()]?.takeIf { it.has(user.id) }

    private fun addMessage(dialog: Dialog, from: User, content: String, extra: Map<String, String>): Message {
        val message = Message(newId(), from.id, content, now(), extra + ("d" to dialog.id.toString()))
        dialog.messages += message
        dialog.updated = message.created
        return message
    }

    private fun dialogList(p: Params): Any {
        val user = me(p, "user")
        val list = dialogs.values.filter { it.has(user.id) && it.messages.isNotEmpty() && users.containsKey(it.other(user.id)) }
            .sortedWith(compareByDescending<Dialog> { it.updated }.thenByDescending { it.messages.last().id })
        return page(list, p, mapOf("ad_list" to emptyList<Any>())) { dialogJson(it, user) }
    }

    private fun dialogDetail(p: Params): Any {
        val user = me(p, "user")
        val dialog = if (p.has("dialog")) (dialogOf(p.str("dialog"), user) ?: throw Fail(404, "会话不存在"))
        else dialogs.values.find { it.has(user.id) && it.has(p.intOr("target", 0)) }
        val cursor = p.str("cur").toLongOrNull() ?: 0L
        val limit = p.intOr("limit", 20).takeIf { it > 0 } ?: 20
        val older = dialog?.messages?.asReversed()?.filter { cursor <= 0 || it.id < cursor }.orEmpty()
        val list = older.take(limit)
        val next = if (older.size > limit) list.last().id.toLong() else 0L
        return obj("cur" to cursor.toInt(), "ncur" to next, "list" to list.map { messageJson(it) })
    }

    private fun sendMessage(p: Params): Any {
        val user = me(p, "user")
        val target = find(p, "target")
        if (target === user) throw Fail(400, "不能给自己发消息")
        val text = try {
            JsonParser.parseString(p.str("content")).asJsonObject
        } catch (e: Exception) {
            null
        }
        val msg = if (text == null) p.str("content") else field(text, "msg")
        if (msg.isBlank() && field(text, "url").isEmpty()) throw Fail(400, "消息不能为空")
        val dialog = dialogOf(field(text, "d"), user)?.takeIf { it.has(target.id) } ?: pairDialog(user.id, target.id)
        val price = target.txtPrice
        val pays = p.intOr("type", 0) != 99 && target.id != SYSTEM_USER && payer(user, target) === user
        if (pays && user.diamond < price) throw Fail(needPay, "钻石余额不足，请充值后再聊天")
        if (pays) charge(user, target, price, 3, "私信消息")
        val extra = mapOf(
            "t" to field(text, "type").ifEmpty { "0" }, "name" to field(text, "name"), "md5" to field(text, "md5"),
            "url" to field(text, "url"), "ext" to field(text, "ext"), "width" to field(text, "w"),
            "height" to field(text, "h"), "size" to field(text, "size"), "dur" to field(text, "dur"),
            "title" to field(text, "title"), "lng" to field(text, "lng"), "lat" to field(text, "lat")
        )
        val message = addMessage(dialog, user, msg, extra)
        return obj(
            "msgid" to message.id.toString(), "timetag" to System.currentTimeMillis().toString(),
            "antispam" to false, "dialog" to dialog.id.toString()
        )
    }

    private fun markRead(p: Params): Any {
        val user = me(p, "user")
        val unread = (dialogOf(p.str("dialog"), user) ?: throw Fail(404, "会话不存在")).messages
            .filter { it.user != user.id && !it.read }
        unread.forEach { it.read = true }
        return unread.size.toString()
    }

    // --- calls ---

    /** Who pays in a call or chat started by [from]: the starter, unless an anchor starts it with a non-anchor. */
    private fun payer(from: User, to: User): User = if (from.idVerify == 1 && to.idVerify != 1) to else from

    private fun price(call: Call): Int = users[call.earner]?.let { if (call.type == VIDEO) it.videoPrice else it.audioPrice } ?: 0

    private fun callOf(p: Params, name: String, user: User): Call =
        calls[p.str(name).toIntOrNull()]?.takeIf { it.has(user.id) } ?: throw Fail(404, "通话不存在")

    private fun createCall(p: Params): Any {
        val user = me(p, "sender")
        val target = find(p, "receiver")
        val type = p.int("type").takeIf { it == AUDIO || it == VIDEO } ?: throw Fail(400, "参数错误: type")
        if (target === user) throw Fail(400, "不能呼叫自己")
        val call = Call(newId(), user.id, target.id, type, payer(user, target).id)
        if (call.payer == user.id && user.diamond < price(call)) throw Fail(needPay, "钻石余额不足，请充值后再拨打")
        calls[call.id] = call
        return bean(user, call)
    }

    private fun avInfo(p: Params): Any {
        val user = me(p, "user")
        val target = users[p.str("target").toIntOrNull()] ?: throw Fail(404, "用户不存在")
        val call = callOf(p, "dialog", user)
        return userJson(target, user.id).apply {
            put("is_anchor", if (user.id != call.payer) 1 else 0)
            put("dialogId", call.id.toString())
            put("charge_unit", price(call))
        }
    }

    private fun answer(p: Params): Any {
        val user = me(p, "user")
        val call = callOf(p, "dialog", user)
        if (user.id != call.callee) throw Fail(400, "只有被叫方可以接听")
        if (call.state != Call.CALLING) throw Fail(400, "通话已结束")
        call.lastAction = p.intOr("action", 0)
        if (!chargeUnit(call)) {
            finish(call)
            throw Fail(lowBalance, "钻石余额不足")
        }
        call.state = Call.TALKING
        call.answeredAt = now()
        return bean(user, call)
    }

    private fun endCall(p: Params): Any {
        val user = me(p, "user")
        val call = callOf(p, "dialog", user)
        call.lastAction = p.intOr("action", 0)
        finish(call)
        return bean(user, call)
    }

    private fun finish(call: Call) {
        if (call.state == Call.ENDED) return
        call.state = Call.ENDED
        call.endedAt = now()
    }

    /** The payer's heartbeat (about once a minute): charges the next minute, or ends the call with 7010. */
    private fun chargeMinute(p: Params): Any {
        val user = me(p, "user")
        val call = calls[p.str("dialog").toIntOrNull()]?.takeIf { it.has(user.id) && it.state == Call.TALKING }
            ?: throw Fail(callOut, "通话已结束")
        if (user.id != call.payer) return bean(user, call)
        if (!chargeUnit(call)) {
            finish(call)
            throw Fail(callOut, "钻石余额不足，通话已结束")
        }
        return bean(user, call, popup = if (user.diamond < price(call)) 1 else 0)
    }

    /** Charges one minute of [call] to its payer; false if the payer cannot afford it. */
    private fun chargeUnit(call: Call): Boolean {
        val payer = users[call.payer] ?: return false
        val earner = users[call.earner] ?: return false
        val price = price(call)
        if (payer.diamond < price) return false
        charge(payer, earner, price, 2, (if (call.type == VIDEO) "视频" else "语音") + "通话1分钟")
        call.total += price
        return true
    }

    private fun switchCreate(p: Params): Any {
        val user = me(p, "user")
        val call = callOf(p, "dialog", user)
        if (call.state != Call.TALKING) throw Fail(400, "通话未接通")
        call.pendingType = p.int("type").takeIf { it == AUDIO || it == VIDEO } ?: throw Fail(400, "参数错误: type")
        return bean(user, call)
    }

    private fun switchAgree(p: Params): Any {
        val user = me(p, "user")
        val call = callOf(p, "oldDialog", user)
        if (call.state != Call.TALKING) throw Fail(400, "通话未接通")
        call.type = if (call.pendingType != 0) call.pendingType else VIDEO
        call.pendingType = 0
        return bean(user, call)
    }

    // --- gifts and in-call activities ---

    private fun giftOf(id: Int): Gift = GIFTS.find { it.id == id } ?: throw Fail(404, "礼物不存在")

    private fun sendGift(p: Params): Any {
        val user = me(p, "user")
        val target = find(p, "target")
        if (target === user) throw Fail(400, "不能给自己送礼物")
        val gift = giftOf(p.int("gift"))
        val num = p.int("num").takeIf { it > 0 } ?: throw Fail(400, "参数错误: num")
        val type = p.intOr("type", 0)
        val feed = if (p.has("feed")) feedOf(p) else null
        val call = if (feed == null && type != CHAT_GIFT) calls[p.str("dialog").toIntOrNull()]?.takeIf { it.has(user.id) } else null
        val cost = gift.diamond * num
        if (user.diamond < cost) throw Fail(if (type == CHAT_GIFT) needPay else lowBalance, "钻石余额不足")
        charge(user, target, cost, 1, "赠送${gift.name}x$num", gift.id, num)
        var dialogId = p.str("dialog")
        if (feed != null) {
            feed.gifted += user.id
            dialogId = ""
        } else if (type == CHAT_GIFT) {
            val dialog = dialogOf(dialogId, user)?.takeIf { it.has(target.id) } ?: pairDialog(user.id, target.id)
            addMessage(dialog, user, "[礼物]${gift.name}", mapOf("t" to GIFT_MESSAGE_TYPE, "g" to gift.id.toString(), "size" to num.toString()))
            dialogId = dialog.id.toString()
        }
        return bean(user, call, dialogId, gid = gift.id.toString())
    }

    private fun turntable(p: Params): Any {
        val user = me(p, "user")
        val target = find(p, "target")
        val call = callOf(p, "dialog", user)
        val gift = giftOf(TURNTABLE[random.nextInt(TURNTABLE.size)])
        if (user.diamond < gift.diamond) throw Fail(lowBalance, "钻石余额不足")
        charge(user, target, gift.diamond, 1, "转盘抽中${gift.name}", gift.id)
        return bean(user, call, msg = "抽中[${gift.name}]", gid = gift.id.toString())
    }

    private fun makeShow(p: Params): Any {
        val user = me(p, "user")
        find(p, "target")
        val call = callOf(p, "dialog", user)
        val gift = giftOf(p.int("item"))
        call.requestedGift = gift.id
        return "已向对方索要[${gift.name}]"
    }

    private fun showAction(p: Params): Any {
        val user = me(p, "user")
        val target = find(p, "target")
        callOf(p, "dialog", user)
        val gift = giftOf(p.int("item"))
        if (user.diamond < gift.diamond) throw Fail(lowBalance, "钻石余额不足")
        charge(user, target, gift.diamond, 1, "邀请表演${gift.name}", gift.id)
        return "已邀请对方表演[${gift.name}]"
    }

    // --- JSON shapes (every field of the app's entity present) ---

    private fun bootstrap(): Any = obj(
        "system_user" to SYSTEM_USER, "version" to AppConfig.appVersion, "download" to "",
        "imageHost" to "$base/files/", "mHost" to "$base/h5/", "images" to emptyList<String>(),
        "tagsHobby" to HOBBY_TAGS, "tagsFavor" to FAVOR_TAGS, "defaultVideo" to obj("cover" to "", "address" to "", "id" to 0),
        "giftItems" to GIFTS.map {
            obj("id" to it.id, "name" to it.name, "icon" to "gift/${it.id}.png", "svga" to "", "channel" to it.channel,
                "diamond" to it.diamond, "cached" to false)
        },
        "isNewUser" to 0, "agreement" to "", "versionForceUpgrade" to false, "versionTitle" to "", "versionDesc" to "",
        "versionDownload" to "", "kefu" to SYSTEM_USER.toString(), "enableWechatPay" to 1, "enableAliPay" to 1,
        "pop_window" to "", "third_login" to 1, "check_image_b" to 1, "check_image_c" to 0, "registCheckBox" to 0
    )

    /** A diamond package; its price goes out in hundredths of a yuan, as the app reads it (orders charge yuan). */
    private fun packJson(pack: Pack) = obj(
        "id" to pack.id, "price" to pack.price * 100, "sale" to "0", "vmoney" to pack.vmoney,
        "recommend" to pack.recommend, "first_gift" to 0
    )

    private fun userJson(u: User, viewer: Int): LinkedHashMap<String, Any?> {
        val self = u.id == viewer
        val video = u.video?.let { obj("cover" to "", "address" to url(it), "id" to it.id) }
        return obj(
            "id" to u.id, "loaded" to false, "nimAccount" to u.id.toString(), "nimToken" to if (self) u.nimToken else "",
            "name" to u.name, "phone" to if (self) u.phone else "", "isAnchor" to u.idVerify, "vip" to 0,
            "gender" to u.gender, "avatar" to u.avatar,
            "images" to if (u.images.all { it.isEmpty() }) "" else u.images.joinToString(","),
            "tagsFavor" to tagList(u.tagsFavor, 1), "tagsHobby" to tagList(u.tagsHobby, 2),
            "cntFans" to fans(u.id).toString(), "cntFollower" to u.following.size.toString(),
            "cntBeliked" to beLiked(u.id).toString(), "cntLiked" to feeds.values.count { u.id in it.likes }.toString(),
            "birth" to u.birth, "enabled" to 1, "video" to video, "audio" to null, "age" to age(u.birth),
            "place" to u.place, "memo" to u.memo, "isFollowed" to flag(users[viewer]?.following?.contains(u.id) == true),
            "txt_price" to u.txtPrice.toString(), "audio_price" to u.audioPrice.toString(),
            "video_price" to u.videoPrice.toString(), "show_wallet" to flag(u.idVerify == 1), "agreement" to u.agreement,
            "real_name" to if (self) u.realName else "", "idcard" to if (self) u.idcard else "",
            "idVerify" to u.idVerify, "cash" to if (self) u.cash else 0, "diamond" to if (self) u.diamond else 0,
            "point" to 0, "videoPending" to null, "videos" to listOfNotNull(video), "videoAudit" to if (video != null) 1 else 0
        )
    }

    private fun homeUserJson(u: User, viewer: User) = obj(
        "nickname" to u.name, "avatar" to u.avatar, "user" to u.id, "gender" to u.gender.toString(), "distance" to "",
        "memo" to u.memo, "city" to u.place, "age" to age(u.birth), "image" to (u.images.firstOrNull { it.isNotEmpty() } ?: u.avatar),
        "online" to if (u.id in online) 1 else 0, "hot" to beLiked(u.id).toString(), "vip" to 0,
        "cnt_follower" to u.following.size.toString(), "cnt_fans" to fans(u.id).toString(),
        "cnt_beliked" to beLiked(u.id).toString(), "isFollowed" to if (u.id in viewer.following) 1 else 0,
        "txt_price" to u.txtPrice.toString(), "audio_price" to u.audioPrice.toString(), "video_price" to u.videoPrice.toString()
    )

    private fun momentJson(f: Feed, viewer: User): Any {
        val owner = users.getValue(f.user)
        return obj(
            "feed" to f.id.toString(), "user" to f.user, "name" to owner.name, "posted" to dateTime(f.posted),
            "gender" to if (owner.gender == 1) 1 else 0, "age" to age(owner.birth),
            "type" to if (f.video.isNotEmpty()) 3 else if (f.images.isNotEmpty()) 1 else 0,
            "isFollowed" to if (f.user in viewer.following) 1 else 0, "content" to f.content, "cntLike" to f.likes.size,
            "isGifted" to if (viewer.id in f.gifted) 1 else 0, "isLiked" to if (viewer.id in f.likes) 1 else 0,
            "isReported" to if (viewer.id in f.reports) 1 else 0, "images" to f.images, "video" to f.video,
            "videoCover" to f.cover, "audio" to f.audio, "audioLength" to f.audioLength, "place" to f.place,
            "avatar" to owner.avatar
        )
    }

    private fun dialogJson(d: Dialog, viewer: User): Any {
        val actor = users.getValue(d.other(viewer.id))
        val last = d.messages.last()
        return obj(
            "actor" to actor.id, "actor_gender" to actor.gender, "actor_level" to 0, "actor_vip" to 0, "distance" to 0f,
            "new" to d.messages.count { it.user != viewer.id && !it.read }, "dialog" to d.id.toString(),
            "actor_avatar" to actor.avatar, "actor_age" to age(actor.birth).ifEmpty { "保密" }, "actor_nickname" to actor.name,
            "create" to dateTime(d.created), "updated" to dateTime(d.updated), "content" to last.content,
            "content_type" to (last.extra["t"] ?: "0"), "content_id" to last.id.toString(), "content_src" to (last.extra["url"] ?: ""),
            "content_extra" to "", "content_from" to last.user.toString(), "cntFans" to fans(actor.id).toString(),
            "cntFollower" to actor.following.size.toString(), "cntBeliked" to beLiked(actor.id).toString(),
            "cntLiked" to feeds.values.count { actor.id in it.likes }.toString(), "txt_price" to actor.txtPrice.toString(),
            "audio_price" to actor.audioPrice.toString(), "video_price" to actor.videoPrice.toString(),
            "isFollowed" to flag(actor.id in viewer.following)
        )
    }

    private fun messageJson(m: Message): Any = obj(
        "id" to m.id.toString(), "user" to m.user, "content" to m.content, "created" to m.created, "deleted" to "0",
        "msgDate" to dateTime(m.created), "read" to flag(m.read),
        "extra" to listOf("d", "t", "name", "md5", "url", "ext", "width", "height", "size", "dur", "title", "lng", "lat", "g")
            .associateWith { m.extra[it] ?: if (it == "t") "0" else "" }
    )

    /** An AVChatBean for [user]; [call] is null for gifts outside a call. */
    private fun bean(user: User, call: Call?, dialogId: String = call?.id?.toString() ?: "", popup: Int = 0, msg: String = "", gid: String = "") = obj(
        "dialogId" to dialogId, "is_anchor" to if (call != null && user.id != call.payer) 1 else 0, "vmoney" to user.diamond,
        "charge_unit" to (call?.let { price(it) } ?: 0), "total_vmoney" to (call?.total ?: 0).toString(),
        "total_time" to (call?.takeIf { it.answeredAt > 0 }?.let { (if (it.endedAt > 0) it.endedAt else now()) - it.answeredAt } ?: 0).toString(),
        "consumer" to if (call != null && user.id == call.payer) 1 else 0, "popup" to popup,
        "charge_type" to when (call?.type) { VIDEO -> "video"; AUDIO -> "audio"; else -> "" }, "msg" to msg, "gid" to gid
    )

    private fun tagNames(type: Int) = when (type) {
        1 -> FAVOR_TAGS
        2 -> HOBBY_TAGS
        else -> throw Fail(400, "参数错误: type")
    }

    private fun tagList(ids: List<Int>, type: Int) = ids.map { obj("userTag" to type, "tagId" to it, "tagName" to tagNames(type)[it]) }

    /** One page of [list] by offset: cur is the offset asked for, ncur the next one (0 at the end). */
    private fun <T> page(
        list: List<T>, p: Params, extra: Map<String, Any> = emptyMap(), key: String = "list", json: (T) -> Any
    ): Any {
        val cur = p.intOr("cur", 0).coerceAtLeast(0)
        val limit = p.intOr("limit", 20).takeIf { it > 0 } ?: 20
        val next = if (cur + limit < list.size) cur + limit else 0
        return obj("cur" to cur, "ncur" to next, key to list.drop(cur).take(limit).map(json)).apply { putAll(extra) }
    }

    // --- helpers ---

    private fun fans(user: Int) = users.values.count { user in it.following }

    private fun beLiked(user: Int) = feeds.values.filter { it.user == user }.sumOf { it.likes.size }

    private fun unreadDialogs(user: User) = dialogs.values.count { d -> d.has(user.id) && d.messages.any { it.user != user.id && !it.read } }

    private fun newId() = nextId++

    private fun now() = System.currentTimeMillis() / 1000

    private fun flag(b: Boolean) = if (b) "1" else "0"

    private fun signed(n: Int) = if (n > 0) "+$n" else n.toString()

    private fun obj(vararg pairs: Pair<String, Any?>): LinkedHashMap<String, Any?> = linkedMapOf(*pairs)

    private fun field(o: JsonObject?, key: String): String {
        val e = o?.get(key)
        if (e == null || !e.isJsonPrimitive) return ""
        val v = e.asJsonPrimitive
        return if (v.isNumber && v.asDouble == 0.0) "" else v.asString
    }

    private fun dateTime(seconds: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(seconds * 1000))

    private fun day(seconds: Long) = SimpleDateFormat("yyyy-MM-dd").format(Date(seconds * 1000))

    private fun parseDay(text: String): Date? = try {
        SimpleDateFormat("yyyy-MM-dd").apply { isLenient = false }.parse(text)
    } catch (e: Exception) {
        null
    }

    private fun age(birth: String): String {
        val date = parseDay(birth) ?: return ""
        val born = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance()
        var years = today.get(Calendar.YEAR) - born.get(Calendar.YEAR)
        if (today.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) years--
        return years.coerceAtLeast(0).toString()
    }

    private fun md5(text: String): String = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        .joinToString("") { String.format("%02x", it) }
}
