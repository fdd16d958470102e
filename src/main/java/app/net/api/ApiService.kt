/*
 * Declares the app's HTTP API as a Retrofit interface in which every endpoint is a POST returning
 * an RxJava3 Observable of RetrofitResponse, with arguments sent as URL query parameters and, for
 * uploads, as multipart parts. The companion builds three ready-made implementations that share
 * the same request pipeline: SignInterceptor on every call, a Gson converter and an RxJava3 call
 * adapter. They differ only in their OkHttp timeouts and TLS settings and in their base URL.
 * Callers pick one through service()/getService(), uploadService() or dialogService() and then
 * call the endpoint methods on it.
 */
package app.net.api

import android.util.Log
import app.adapter.SignInterceptor
import app.config.AppConfig
import com.meldezo.chacha.server.entity.RetrofitResponse
import com.blankj.utilcode.util.LogUtils
import io.reactivex.rxjava3.core.Observable
import okhttp3.ConnectionSpec
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {
    /**
     * Its non-lazy properties are set up when the companion is first initialized, which is the
     * first access to any member. All three Retrofit instances are built together at that moment,
     * and AppConfig is read then, so AppConfig must already hold its final values. Later changes
     * to AppConfig do not reach these clients.
     */
    companion object INSTANCES {

        /**
         * Lazy, so it is constructed only on first read. At level BODY it logs headers and full
         * request and response bodies through LogUtils at DEBUG level, with an empty tag.
         */
        private val loggingInterceptor by lazy {
            HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
                LogUtils.log(Log.DEBUG, "", message)
            }).apply { level = HttpLoggingInterceptor.Level.BODY }
        }

        /**
         * Builds the client for ordinary calls: SignInterceptor runs on every request, and
         * connect, write and read each time out after 15 seconds. AppConfig.featureEnabled is
         * checked only once, here. When it is true the allowed specs are set explicitly to
         * MODERN_TLS plus CLEARTEXT, so both TLS and plain-http base URLs are accepted.
         */
        private val shortTimeoutBuilder = OkHttpClient.Builder().apply {
                this.addInterceptor(SignInterceptor())
                if (AppConfig.featureEnabled) {
                    this.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
                }
                this.connectTimeout(15, TimeUnit.SECONDS)
                this.writeTimeout(15, TimeUnit.SECONDS)
                this.readTimeout(15, TimeUnit.SECONDS)
            }

        /**
         * Same setup as shortTimeoutBuilder except that write and read allow 2 * 60 = 120 seconds,
         * for slow request or response bodies. Connecting still fails after 15 seconds.
         */
        private val longTimeoutBuilder = OkHttpClient.Builder().apply {
                this.addInterceptor(SignInterceptor())
                if (AppConfig.featureEnabled) {
                    this.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
                }
                this.connectTimeout(15, TimeUnit.SECONDS)
                this.writeTimeout(2 * 60, TimeUnit.SECONDS)
                this.readTimeout(2 * 60, TimeUnit.SECONDS)
            }

        /**
         * Same timeouts as longTimeoutBuilder, but connectionSpecs is never called, so OkHttp's
         * own default spec list applies whatever the value of featureEnabled.
         */
        private val plainBuilder = OkHttpClient.Builder().apply {
                this.addInterceptor(SignInterceptor())
                this.connectTimeout(15, TimeUnit.SECONDS)
                this.writeTimeout(2 * 60, TimeUnit.SECONDS)
                this.readTimeout(2 * 60, TimeUnit.SECONDS)
            }


        /**
         * Base URL is apiBaseUrl + "/" + appVersion + "/". The trailing slash is required by
         * Retrofit, and each relative path such as "user.login" resolves to
         * <apiBaseUrl>/<appVersion>/user.login. If apiBaseUrl already ends in "/", the URL gets a
         * double slash.
         */
        val api: ApiService = Retrofit.Builder().client(shortTimeoutBuilder.build())
            .baseUrl(AppConfig.apiBaseUrl + "/" + AppConfig.appVersion + "/")
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)

        /**
         * Same base URL and converters as api, but it uses the 120-second read and write timeouts.
         * uploadService() exposes it.
         */
        val longTimeoutApi: ApiService = Retrofit.Builder().client(longTimeoutBuilder.build())
            .baseUrl(AppConfig.apiBaseUrl + "/" + AppConfig.appVersion + "/")
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)

        /**
         * The host comes from the JVM system property "chacha.apiBaseUrl" when it is set,
         * otherwise from the fixed literal. appVersion is appended just as for api. The client is
         * the one without explicit connection specs.
         */
        val ipApi: ApiService = Retrofit.Builder().client(plainBuilder.build())
            .baseUrl((System.getProperty("chacha.apiBaseUrl") ?: "http://203.0.113.10") + "/" + AppConfig.appVersion + "/")
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)

        /**
         * Returns the shared short-timeout instance; no new Retrofit object is created per call.
         */
        fun service() = api

        /**
         * Same instance as service(), under another name.
         */
        fun getService() = service()

        /**
         * Returns longTimeoutApi; nothing in the interface ties upload endpoints to it, so the
         * caller must choose this accessor for large bodies.
         */
        fun uploadService() = longTimeoutApi

        /**
         * Returns ipApi, whose base URL may differ from the other two.
         */
        fun dialogService() = ipApi
    }


    /**
     * Takes no arguments and sends an empty POST body.
     */
    @POST("system.bootstrap")
    fun bootstrap(): Observable<RetrofitResponse>

    /**
     * The Kotlin parameter is called sender, but its value goes out under the query key "user".
     */
    @POST("user.hello")
    fun hello(@Query("user") sender: Int): Observable<RetrofitResponse>

    /**
     * All four values travel in the URL query string, URL-encoded by Retrofit; no body is sent.
     */
    @POST("user.password.set")
    fun setPassword(
        @Query("user") user: Int,
        @Query("phone") phone: String,
        @Query("pwd") pwd: String,
        @Query("code") code: String
    ): Observable<RetrofitResponse>

    /**
     * A separate path from signOut ("user.logout" vs "user.sign.out"); both send only the "user"
     * key.
     */
    @POST("user.logout")
    fun logout(@Query("user") sender: Int): Observable<RetrofitResponse>

    /**
     * The Int parameter named token is sent under the key "user".
     */
    @POST("user.sign.out")
    fun signOut(@Query("user") token: Int): Observable<RetrofitResponse>


    /**
     * Uses phone, pwd and code without a user id.
     */
    @POST("user.login")
    fun login(
        @Query("phone") phone: String,
        @Query("pwd") pwd: String,
        @Query("code") code: String
    ): Observable<RetrofitResponse>

    /**
     * type is passed through as an Int; its values are defined by the server.
     */
    @POST("user.sms.code")
    fun sendSmsCode(@Query("phone") phone: String, @Query("type") type: Int): Observable<RetrofitResponse>

    /**
     * Sends only the phone string.
     */
    @POST("user.phone.validate")
    fun validatePhone(@Query("phone") phone: String): Observable<RetrofitResponse>

    /**
     * Carries four query keys: user, type, msg and id.
     */
    @POST("user.edit.hello")
    fun editHello(
        @Query("user") user: Int,
        @Query("type") type: Int,
        @Query("msg") msg: String,
        @Query("id") id: Int
    ): Observable<RetrofitResponse>


    /**
     * curr_user is the acting user and target_user the other side; cancelFollow uses the same key
     * pair.
     */
    @POST("user.follow.add")
    fun addFollow(
        @Query("curr_user") currUser: Int, @Query("target_user") targetUser: Int
    ): Observable<RetrofitResponse>

    /**
     * Same keys as addFollow, posted to the cancel path.
     */
    @POST("user.follow.cancel")
    fun cancelFollow(
        @Query("curr_user") currUser: Int, @Query("target_user") targetUser: Int
    ): Observable<RetrofitResponse>

    /**
     * All three values are Ints, sent as query keys.
     */
    @POST("user.fees")
    fun updateFees(@Query("user") user: Int, @Query("type") type: Int, @Query("fees") fees: Int):
            Observable<RetrofitResponse>

    /**
     * Sends only "user".
     */
    @POST("user.create.yunxin.account")
    fun createYunxinAccount(@Query("user") user: Int): Observable<RetrofitResponse>

    /**
     * Same keys as getUserInfo (user, curr_user) but a different path.
     */
    @POST("user.basic.info")
    fun getBasicInfo(@Query("user") user: Int, @Query("curr_user") currUser: Int):
            Observable<RetrofitResponse>

    /**
     * Same argument shape as getBasicInfo.
     */
    @POST("user.info")
    fun getUserInfo(@Query("user") user: Int, @Query("curr_user") currUser: Int):
            Observable<RetrofitResponse>

    /**
     * tags is sent as one string value; any splitting into several tags is left to the server.
     */
    @POST("user.tag.set")
    fun setUserTags(
        @Query("user") user: Int,
        @Query("tags") tags: String,
        @Query("type") type: Int
    ): Observable<RetrofitResponse>


    /**
     * Only the user id is sent.
     */
    @POST("user.profile.info")
    fun getProfileInfo(@Query("user") user: Int): Observable<RetrofitResponse>

    /**
     * cur and limit are passed through unchanged for paging, the same pair used by getCashDetail
     * and listDialogs.
     */
    @POST("vmoney.detail")
    fun getVmoneyDetail(
        @Query("user") user: Int,
        @Query("type") type: Int,
        @Query("cur") cur: Int,
        @Query("limit") limit: Int
    ): Observable<RetrofitResponse>


    /**
     * cash is an Int, passed through unchanged.
     */
    @POST("cash.transform")
    fun transformCash(@Query("user") user: Int, @Query("cash") cash: Int): Observable<RetrofitResponse>


    /**
     * No arguments; empty body.
     */
    @POST("vmoney.config")
    fun getVmoneyConfig(): Observable<RetrofitResponse>

    /**
     * Same keys as placeAlipayOrder; only the path differs.
     */
    @POST("order.place.order.wechat")
    fun placeWechatOrder(@Query("user") user: Int, @Query("recharge") recharge: Int):
            Observable<RetrofitResponse>

    /**
     * Mirror of placeWechatOrder on the alipay path.
     */
    @POST("order.place.order.alipay")
    fun placeAlipayOrder(@Query("user") user: Int, @Query("recharge") recharge: Int):
            Observable<RetrofitResponse>



    /**
     * birth is sent as a string; its format is whatever the caller passes.
     */
    @POST("user.profile.update")
    fun updateProfile(
        @Query("user") user: Int,
        @Query("name") name: String,
        @Query("gender") gender: Int,
        @Query("memo") memo: String,
        @Query("birth") birth: String
    ): Observable<RetrofitResponse>

    @Multipart
    @POST("upload.image")
    fun uploadImage(
        @Query("user") user: Int,
        @Query("option") option: Int,
        @Part file: MultipartBody.Part
    ): Observable<RetrofitResponse>


    //home

    @POST("home.all")
    fun getHomeAll(
        @Query("user") user: Int,
        @Query("type") type: Int,
        @Query("ad") versionCode: Int,
        @Query("cur") cur: Int,
        @Query("limit") limit: Int,
    ): Observable<RetrofitResponse>

    /**
     * The Kotlin parameter keyWord is sent under the short key "kw".
     */
    @POST("home.search.user")
    fun searchUsers(
        @Query("user") user: Int,
        @Query("type") type: Int,
        @Query("kw") keyWord: String,
        @Query("cur") cur: Int,
        @Query("limit") limit: Int
    ): Observable<RetrofitResponse>



    //cash

    @POST("cash.detail")
    fun getCashDetail(
        @Query("user") user: Int,
        @Query("type") type: Int,
        @Query("cur") cur: Int,
        @Query("limit") limit: Int
    ): Observable<RetrofitResponse>

    /**
     * Only the user id is sent.
     */
    @POST("cash.card.list")
    fun listCashCards(@Query("user") user: Int): Observable<RetrofitResponse>

    /**
     * Nine query keys. The four image fields are plain strings, and isDefault is an Int, not a
     * Boolean.
     */
    @POST("cash.save.info")
    fun saveCashInfo(
        @Query("user") user: Int,
        @Query("card") cardNumber: String,
        @Query("name") name: String,
        @Query("bank") bank: String,
        @Query("card_front") cardFront: String,
        @Query("card_back") cardBack: String,
        @Query("idcard_front") idcardFront: String,
        @Query("idcard_back") idcardBack: String,
        @Query("is_default") isDefault: Int,
    ): Observable<RetrofitResponse>


    /**
     * The Kotlin name societyId maps to the key "societyid".
     */
    @POST("user.id.card.auth")
    fun authIdCard(
        @Query("user") user: Int,
        @Query("name") name: String,
        @Query("idcard") idcard: String,
        @Query("societyid") societyId: String,
    ): Observable<RetrofitResponse>

    /**
     * Unlike most ids here, id is a String.
     */
    @POST("cash.withdraw.deposit")
    fun withdrawDeposit(
        @Query("user") user: Int,
        @Query("cash") cash: Int,
        @Query("id") id: String
    ): Observable<RetrofitResponse>


    //feed

    @POST("feed.list")
    fun listFeeds(
        @Query("curr_user") currUser: Int, @Query("user") user: Int,
        @Query("feed") feed: String,
        @Query("limit") limit: Int
    ): Observable<RetrofitResponse>


    /**
     * Paged by feed (a String) and limit rather than the cur/limit pair.
     */
    @POST("feed.follower")
    fun listFeedFollowers(
        @Query("user") user: Int,
        @Query("feed") feed: String,
        @Query("limit") limit: Int
    ): Observable<RetrofitResponse>

    /**
     * Same argument shape as listFeedFollowers.
     */
    @POST("feed.recommend")
    fun listRecommendFeeds(
        @Query("user") user: Int,
        @Query("feed") feed: String,
        @Query("limit") limit: Int
    ): Observable<RetrofitResponse>

    /**
     * Multipart like uploadImage, but only the user id goes in the query.
     */
    @Multipart
    @POST("upload.video")
    fun uploadVideo(
        @Query("user") user: Int,
        @Part file: MultipartBody.Part
    ): Observable<RetrofitResponse>

    /**
     * vid is sent as given.
     */
    @POST("user.video.update")
    fun updateUserVideo(@Query("user") user: Int, @Query("vid") vid: String): Observable<RetrofitResponse>

    /**
     * audio, audioTime and place have Kotlin defaults, so callers may omit them. The defaults are
     * still sent: Retrofit drops only null query values, so "audio=", "audio_time=0" and "place="
     * appear in the URL.
     */
    @POST("feed.post")
    fun postFeed(
        @Query("user") user: Int,
        @Query("content") content: String,
        @Query("images") images: String,
        @Query("video") video: String,
        @Query("video_cover") videoCover: String,
        @Query("audio") audio: String = "",
        @Query("audio_time") audioTime: Int = 0,
        @Query("place") place: String = "",
    ): Observable<RetrofitResponse>

    /**
     * Same curr_user/target_user pair as the follow calls, plus the feed id.
     */
    @POST("feed.ignore.add")
    fun addFeedIgnore(
        @Query("curr_user") currUser: Int,
        @Query("target_user") targetUser: Int,
        @Query("feed") feed: String,
    ): Observable<RetrofitResponse>

    /**
     * Sends user and feed.
     */
    @POST("feed.delete")
    fun deleteFeed(@Query("user") user: Int, @Query("feed") feed: String): Observable<RetrofitResponse>

    /**
     * content travels in the query string like every other argument.
     */
    @POST("feed.report")
    fun reportFeed(
        @Query("user") user: Int,
        @Query("feed") feed: String,
        @Query("content") content: String,
    ): Observable<RetrofitResponse>

    /**
     * Same keys as cancelFeedLike.
     */
    @POST("feed.like.add")
    fun addFeedLike(
        @Query("user") user: Int, @Query("feed") feed: String,
    ): Observable<RetrofitResponse>

    /**
     * Mirror of addFeedLike on the cancel path.
     */
    @POST("feed.like.cancel")
    fun cancelFeedLike(
        @Query("user") user: Int, @Query("feed") feed: String,
    ): Observable<RetrofitResponse>


    //im

    @POST("im.send.msg")
    fun sendImMsg(
        @Query("user") user: Int,
        @Query("target") target: Int,
        @Query("type") type: Int,
        @Query("content") content: String
    ): Observable<RetrofitResponse>


    /**
     * Paged by cur and limit as Ints.
     */
    @POST("dialog.list")
    fun listDialogs(
        @Query("user") user: Int,
        @Query("cur") cur: Int,
        @Query("limit") limit: Int,
    ): Observable<RetrofitResponse>

    /**
     * Here cur is a Long, unlike the Int cur of the other paged calls.
     */
    @POST("dialog.detail")
    fun getDialogDetail(
        @Query("user") user: Int,
        @Query("target") target: Int,
        @Query("dialog") dialog: String,
        @Query("cur") cur: Long,
        @Query("limit") limit: Int,
    ): Observable<RetrofitResponse>

    /**
     * target is a String here, while most other target arguments are Ints.
     */
    @POST("im.avinfo")
    fun getAvInfo(
        @Query("user") user: Int,
        @Query("target") target: String,
        @Query("dialog") dialog: String,
    ): Observable<RetrofitResponse>

    /**
     * Uses "sender" and "receiver" as keys instead of user and target.
     */
    @POST("im.avchat")
    fun avChat(
        @Query("sender") sender: Int, @Query("receiver") receiver: Int, @Query("type") type: Int
    ): Observable<RetrofitResponse>

    /**
     * Key order is dialog then user; Retrofit adds them to the URL in parameter order.
     */
    @POST("im.read")
    fun markImRead(@Query("dialog") dialog: String, @Query("user") user: Int): Observable<RetrofitResponse>



    /**
     * The Kotlin parameter myId is sent as "dialog" and target is sent as "user".
     */
    @POST("im.unit")
    fun getImUnit(@Query("dialog") myId: String, @Query("user") target: Int): Observable<RetrofitResponse>

    /**
     * type is an Int passed through.
     */
    @POST("im.av.switch.create")
    fun createAvSwitch(
        @Query("dialog") dialog: String, @Query("user") user: Int, @Query("type") type: Int
    ): Observable<RetrofitResponse>

    /**
     * Keys are camelCase ("oldDialog", "newDialog"), unlike the snake_case keys elsewhere.
     */
    @POST("im.av.switch.agree")
    fun agreeAvSwitch(
        @Query("oldDialog") oldDialog: String,
        @Query("newDialog") newDialog: String,
        @Query("user") user: Int,
    ): Observable<RetrofitResponse>

    /**
     * Same dialog/user/action shape as answerAvChat, hangupAvChat and updateAvStatus; only the
     * path differs.
     */
    @POST("im.av.chat.reject")
    fun rejectAvChat(
        @Query("dialog") dialog: String,
        @Query("user") user: Int,
        @Query("action") action: Int,
    ): Observable<RetrofitResponse>

    /**
     * Same shape as rejectAvChat.
     */
    @POST("im.av.chat.answer")
    fun answerAvChat(
        @Query("dialog") dialog: String,
        @Query("user") user: Int,
        @Query("action") action: Int,
    ): Observable<RetrofitResponse>

    /**
     * Same shape as rejectAvChat.
     */
    @POST("im.av.chat.hangup")
    fun hangupAvChat(
        @Query("dialog") dialog: String,
        @Query("user") user: Int,
        @Query("action") action: Int,
    ): Observable<RetrofitResponse>

    /**
     * Same shape as rejectAvChat.
     */
    @POST("im.av.status.update")
    fun updateAvStatus(
        @Query("dialog") dialog: String, @Query("user") user: Int, @Query("action") action: Int
    ): Observable<RetrofitResponse>

    /**
     * The dialog id goes under "dialogId", not the "dialog" key the other calls use.
     */
    @Multipart
    @POST("upload.vcheck")
    fun uploadVcheck(
        @Query("user") user: Int,
        @Query("dialogId") dialog: String,
        @Part filePart: MultipartBody.Part,
    ): Observable<RetrofitResponse>

    //gift

    @POST("gift.send.gifts")
    fun sendGiftsToFeed(
        @Query("user") user: Int,
        @Query("target") target: Int,
        @Query("type") type: Int,
        @Query("gift") gift: Int,
        @Query("num") num: Int,
        @Query("feed") feed: String
    ): Observable<RetrofitResponse>

    /**
     * Posts to the same path as sendGiftsToFeed. The only difference is that the last key is
     * "dialog" instead of "feed".
     */
    @POST("gift.send.gifts")
    fun sendGiftsToDialog(
        @Query("user") user: Int,
        @Query("target") target: Int,
        @Query("type") type: Int,
        @Query("gift") gift: Int,
        @Query("num") num: Int,
        @Query("dialog") dialog: String
    ): Observable<RetrofitResponse>

    /**
     * The Kotlin parameter dialogId is sent as "dialog".
     */
    @POST("gift.round.gift")
    fun roundGift(
        @Query("user") user: Int,
        @Query("target") target: Int,
        @Query("dialog") dialogId: String
    ): Observable<RetrofitResponse>


    //ACTIVITY

    @POST("activity.show.time.action")
    fun showTimeAction(
        @Query("user") user: Int,
        @Query("target") target: Int,
        @Query("item") item: Int,
        @Query("dialog") dialog: String
    ): Observable<RetrofitResponse>

    /**
     * Sends only user and dialog.
     */
    @POST("activity.show.time")
    fun showTime(@Query("user") user: Int, @Query("dialog") dialog: String): Observable<RetrofitResponse>

    /**
     * Same argument shape as showTimeAction.
     */
    @POST("activity.make.show")
    fun makeShow(
        @Query("user") user: Int,
        @Query("target") target: Int,
        @Query("item") item: Int,
        @Query("dialog") dialog: String
    ): Observable<RetrofitResponse>

    /**
     * Sends only user and dialog.
     */
    @POST("activity.turntable.game")
    fun turntableGame(
        @Query("user") user: Int,
        @Query("dialog") dialog: String
    ): Observable<RetrofitResponse>

    /**
     * Adds target to turntableGame's keys.
     */
    @POST("activity.turntable")
    fun turntable(
        @Query("user") user: Int,
        @Query("target") target: Int,
        @Query("dialog") dialog: String
    ): Observable<RetrofitResponse>

    /**
     * Sends only "user".
     */
    @POST("user.agreement")
    fun getAgreement(@Query("user") user: Int): Observable<RetrofitResponse>

    /**
     * Sends the code string alone.
     */
    @POST("user.wechat.token")
    fun getWechatToken(@Query("code") code: String): Observable<RetrofitResponse>

    /**
     * platform is an Int passed through; tid, token and unionid are strings.
     */
    @POST("user.third.login")
    fun thirdLogin(
        @Query("tid") tid: String,
        @Query("token") token: String,
        @Query("platform") platform: Int,
        @Query("unionid") unionid: String,
    ): Observable<RetrofitResponse>
}
