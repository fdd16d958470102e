/*
 * Keeps the signed-in user, cached bootstrap data, fund items, the push registration ID and screen
 * metrics in one process-wide object, and runs the flows that open chats, audio or video calls and
 * log out. The bootstrap data and the current user load lazily from their caches on first read.
 * The chat and call helpers first reject the user's own ID, then use checkUserLoaded to get a full
 * profile before opening an activity. The scaling helpers depend on the screen fields being
 * assigned first, since those fields start at zero.
 */
package app.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.api.SystemApi
import app.api.UserApi
import app.push.PushConfig
import app.util.PermissionHelper
import app.util.PrefsStore
import cn.jpush.android.api.JPushInterface
import com.meldezo.chacha.ChachaApplication
import com.meldezo.chacha.activity.AVChatActivity
import com.meldezo.chacha.activity.ChatActivity
import com.meldezo.chacha.activity.WelcomeActivity
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.system.Bootstrap
import com.meldezo.chacha.server.entity.system.FundItem
import com.meldezo.chacha.server.entity.user.UserInfo
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.avchat.constant.AVChatType

/**
 * App-wide singleton holding screen metrics, screen-scaling utils, session state,
 * bootstrap data, and navigation helpers.
 */
object SessionManager {
    val instance get() = this

    // --- Session State ---
    private var bootstrapCache: Bootstrap? = null
    /**
     * Reads from the cache only while the in-memory copy is null. The setter writes both the
     * memory copy and the cache, so later cold starts see the new value.
     */
    var bootstrap: Bootstrap
        /**
         * Renaming the JVM getter avoids a signature clash with the explicit getBootstrap()
         * function below.
         */
        @JvmName("bootstrap") get() {
            if (bootstrapCache == null) {
                bootstrapCache = Bootstrap.loadFromCache()
            }
            return bootstrapCache!!
        }
        @JvmName("bootstrap") set(b) {
            bootstrapCache = b
            b.save2Cache()
        }

    /**
     * Both functions return the same lazily loaded bootstrap property.
     */
    fun getBootstrap() = bootstrap

    fun serverConfig() = bootstrap

    /**
     * All screen metrics stay at 0 until assigned, so every scale and dp helper returns 0 before
     * then.
     */
    var statusBarHeight: Int = 0
    var displayDensity: Float = 0f
    val density get() = displayDensity
    var screenWidth: Int = 0
    var screenHeight: Int = 0

    var pageSizeLimit: Int = 100
        private set

    val appVersionName = "1.0.0"

    val imAppId = "APP_ID_PLACEHOLDER"
    val wechatAppId = "WECHAT_APP_ID_PLACEHOLDER"

    val defaultTabCount = 5
    val defaultTab = 2

    /**
     * An empty list means "not loaded yet" to loadFundItems.
     */
    var fundItems: List<FundItem> = ArrayList()

    val guestRole = 4
    val memberRole = 1
    val adminRole = 2
    val vipRole = 3
    val bannedRole = 5
    val staffRole = 6
    val ownerRole = 7
    val unknownRole = 99

    val messageTypeText = 1
    val messageTypeImage = 2

    val callModeAudio = 1
    val callModeVideo = 2

    val imReceivedCode = 1001
    val wechatLoginCode = 2001
    val wechatPayCode = 3001
    val bankCardRequestCode = 4001

    // platform of user.third.login
    val wechatLoginType = 1
    val qqLoginType = 2

    val imMessageAction = "IM_MESSAGE_RECEIVED_ACTION"
    val imMessageKey = "IM_MESSAGE_KEY"
    val wechatLoginAction = "WECHAT_LOGIN_RECEIVED_ACTION"
    val wechatPayAction = "WECHAT_PAY_RECEIVED_ACTION"
    val wechatMessageKey = "WECHAT_MESSAGE_KEY"

    // --- Device / Runtime Info ---
    var registrationId: String = ""
        private set

    private var currentUserCache: UserInfo = UserInfo()
    /**
     * An id of 0 means no user, so each read while the id is 0 reloads from the cache. After
     * logout, the cache holds UserInfo(0), so reads keep returning that empty user.
     */
    var currentUser: UserInfo
        @JvmName("currentUser") get() {
            if (currentUserCache.id == 0) {
                currentUserCache = UserInfo.loadFromCache()
            }
            return currentUserCache
        }
        @JvmName("currentUser") set(u) {
            currentUserCache = u
        }

    fun getCurrentUser() = currentUser

    fun setCurrentUser(u: UserInfo) { currentUser = u }

    val location: Location?
        get() = PermissionHelper.lastLocation

    // ========== Session Functions ==========

    fun createLoginInfo(u: UserInfo? = null): LoginInfo? {
        val loginInfo: LoginInfo
        if (u != null) {
            val str = u.id.toString()
            loginInfo = LoginInfo(str, u.nimToken)
        } else {
            val str = currentUser.id.toString()
            // There is no signed-in user to log into the IM service.
            if (currentUser.id == 0) return null
            loginInfo = LoginInfo(str, currentUser.nimToken)
        }
        return loginInfo
    }

    /**
     * The first non-empty value is kept for later calls, and an empty result is retried on the
     * next call. Before push is initialized, a stored JPush ID is used, falling back to the SDK.
     * The Honor, OPPO and vivo branches use the live push token, falling back to a stored one. The
     * mi branch uses the user ID as text. With push initialized and no vendor flag set, the result
     * stays empty.
     */
    fun fetchRegistrationId(context: Context): String {
        if (registrationId == "") {
            if (!PushConfig.isPushInitialized) {
                registrationId = PrefsStore.getSecureString(PrefsStore.jpushIdKey, "")
                if (registrationId == "") {
                    registrationId = JPushInterface.getRegistrationID(context)
                    if (registrationId != "") {
                        // Stores the value only when non-empty, so an empty SDK answer is not
                        // cached.
                        PrefsStore.putSecureString(PrefsStore.jpushIdKey, registrationId)
                    }
                }
            } else if (PushConfig.honorPush) {
                registrationId = PushConfig.pushToken
                if (registrationId == "") {
                    registrationId = PrefsStore.getSecureString(PrefsStore.hwTokenKey, "")
                }
            } else if (PushConfig.miPush) {
                registrationId = currentUser.id.toString()
            } else if (PushConfig.oppoPush) {
                registrationId = PushConfig.pushToken
                if (registrationId == "") {
                    registrationId = PrefsStore.getSecureString(PrefsStore.oppoTokenKey, "")
                }
            } else if (PushConfig.vivoPush) {
                registrationId = PushConfig.pushToken
                if (registrationId == "") {
                    registrationId = PrefsStore.getSecureString(PrefsStore.vivoTokenKey, "")
                }
            }
        }
        return registrationId
    }

    /**
     * The callback runs exactly once on every path. On a failed request it receives the current
     * list, which is still empty.
     */
    fun loadFundItems(callbacks: (List<FundItem>) -> Unit) {
        if (fundItems.isEmpty()) {
            SystemApi().loadFundItems({ list ->
                fundItems = list.list.toMutableList()
                callbacks(fundItems)
            }, {
                callbacks(fundItems)
            })
            return
        }
        callbacks(fundItems)
    }

    fun checkUserLoaded(activity: Activity, targetUserInfo: UserInfo, callback: (UserInfo) -> Unit) {
        // If the profile is already loaded, no request is made; otherwise the user is fetched by
        // ID and handed to the same callback.
        if (targetUserInfo.loaded) {
            callback(targetUserInfo)
        } else {
            UserApi(activity).getCurrentUser(targetUserInfo.id, callback)
        }
    }

    fun startAudioCall(
        activity: Activity,
        targetUserInfo: UserInfo,
        onError: ((ApiError?) -> Unit)? = null
    ) {
        // The when has no else branch. If the permission check returns false, nothing happens
        // after the request.
        when {
            currentUser.id == targetUserInfo.id -> Toast.makeText(activity, "您不能选择自己", Toast.LENGTH_LONG).show()
            PermissionHelper.requestAudioPermissions(activity) ->
                checkUserLoaded(activity, targetUserInfo) { userInfo ->
                    AVChatActivity.requestCall(activity, AVChatType.AUDIO.value, userInfo) { error -> onError?.invoke(error) }
                }
        }
    }

    fun isAppUpdateRequired(): Boolean {
        // Example: "1.0.0" against "1.2" compares 1 with 1, then 0 with 2. The result is -1, so an
        // update is required.
        return AppConfig.appVersion != bootstrap.version &&
                compareVersions(AppConfig.appVersion, bootstrap.version) < 0
    }

    /**
     * Missing or non-numeric parts count as 0, so "1.0" equals "1.0.0", and "1.a" equals "1.0".
     */
    private fun compareVersions(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(i)?.toIntOrNull() ?: 0
            val y = pb.getOrNull(i)?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    /**
     * Example: a screenHeight of 2340 and a size of 99 give 2340 × 0.05 = 117.
     */
    fun scaleHeight1980(size: Int): Int = (screenHeight * (size.toFloat() / 1980)).toInt()

    fun startChat(activity: Activity, targetUserInfo: UserInfo, dialog: String = "") {
        when {
            currentUser.id == targetUserInfo.id -> Toast.makeText(activity, "您不能选择自己", Toast.LENGTH_LONG).show()
            else ->
                checkUserLoaded(activity, targetUserInfo) { userInfo ->
                    val intent = Intent(activity, ChatActivity::class.java)
                    intent.putExtra("targetInfo", userInfo)
                    intent.putExtra("dialog", dialog)
                    activity.startActivity(intent)
                }
        }
    }

    fun scaleWidth1080(size: Int): Int = (screenWidth * (size.toFloat() / 1080)).toInt()

    fun logout(activity: Activity, notifyServer: Boolean = false) {
        // The ID is captured before the reset, because the server call below needs the old user.
        val userId = currentUser.id
        // Saving UserInfo(0) makes later currentUser reads come back empty instead of restoring
        // the old session.
        currentUser = UserInfo(0).apply { save2Cache() }
        ChachaApplication.onLogout()
        activity.startActivity(Intent(activity, WelcomeActivity::class.java))
        // Both requests pass empty callbacks, so their results are ignored. The activity is
        // finished after the welcome screen has been started.
        if (notifyServer) {
            UserApi().servePrivate(userId, { })
        } else {
            UserApi().getUserNickname(userId, { })
        }
        activity.finish()
    }

    fun startVideoCall(
        activity: Activity,
        targetUserInfo: UserInfo,
        onError: ((ApiError?) -> Unit)? = null
    ) {
        when {
            currentUser.id == targetUserInfo.id -> Toast.makeText(activity, "您不能选择自己", Toast.LENGTH_LONG).show()
            PermissionHelper.requestMediaPermissions(activity) ->
                checkUserLoaded(activity, targetUserInfo) { userInfo ->
                    AVChatActivity.requestCall(activity, AVChatType.VIDEO.value, userInfo) { error -> onError?.invoke(error) }
                }
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, dp 10 at density 2.75
     * gives 27.5 + 0.5, which becomes 28.
     */
    fun dpToPx(dp: Int): Int = (dp * displayDensity + 0.5f).toInt()

    /**
     * Float math, truncated at the end. For example, screenHeight 1334 and size 100.5 give 201.
     */
    fun scaleHeight667(size: Float): Int = (screenHeight * size / 667).toInt()

    /**
     * Integer math multiplies before dividing, so precision is lost only at the final division.
     * Products above Int range overflow.
     */
    fun scaleHeight667Exact(size: Int): Int = screenHeight * size / 667

    fun scaleWidth375(size: Float): Int = (screenWidth * size / 375).toInt()

    /**
     * Does nothing with its argument.
     */
    fun noOpInt(value: Int) { }

    fun scaleWidth375Exact(size: Int): Int = screenWidth * size / 375

    /**
     * API 24 and above use compact mode, while older versions fall back to the single-argument
     * form.
     */
    fun parseHtml(html: String): Spanned {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        }
        return Html.fromHtml(html)
    }

    /**
     * Does nothing with its argument.
     */
    fun noOpFlag(value: Boolean) { }

    /**
     * Resolves the colour through ContextCompat, so the same call works on every API level.
     */
    fun getColorCompat(context: Context, resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }
}
