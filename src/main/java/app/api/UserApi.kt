/*
 * Wraps user-related server calls for screens: each method asks ApiService.INSTANCES.getService()
 * for an observable and hands it to the inherited requestWithUi, along with a response class and
 * two callbacks. The success lambda casts the delivered value to that same class and forwards it
 * to the caller's typed callback. The error callback is passed through unchanged and may be null.
 * Two methods read the viewer's id from SessionManager.currentUser when they run, so this object
 * keeps no user state, and the activity given to the constructor goes only to RxRequester. The
 * last group of methods are aliases that forward to the requests above with renamed or reordered
 * parameters.
 */
package app.api

import android.app.Activity
import app.config.SessionManager
import app.net.api.ApiService
import app.net.api.RxRequester
import com.meldezo.chacha.server.entity.ApiDefaultSuccess
import com.meldezo.chacha.server.entity.ApiError
import com.meldezo.chacha.server.entity.user.UserFollowResult
import com.meldezo.chacha.server.entity.user.UserHelloList
import com.meldezo.chacha.server.entity.user.UserInfo
import com.meldezo.chacha.server.entity.user.UserTagList
import com.meldezo.chacha.server.entity.user.UserVMoneyDetailList
import com.meldezo.chacha.server.entity.user.WechatToken

/**
 * 会员相关
 */
class UserApi(activity: Activity? = null) : RxRequester(activity) {
    /**
     * 获取我的备注
     */
    fun getUserNickname(
        friendId: Int,
        success: (String) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) = run {
        // The value of run is whatever requestWithUi returns, so each method's return type follows
        // that call. friendId is passed on as the only argument.
        val observable = ApiService.INSTANCES.getService()
            .logout(friendId)
        // The class token and the cast must name the same type. If the delivered value is not a
        // String, the cast throws ClassCastException before success runs. Every method below
        // repeats this pattern with its own type.
        requestWithUi(observable, String::class.java, onSuccess = { success(it as String) },onError = error)
    }

    /**
     * 获取隐私设置
     */
    fun getUserPhone(
        friendId: Int,
        success: (String) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) = run {
        // Shares updateFees with getCountType. This method fixes the second and third arguments at
        // 1 and 0, while getCountType sends 2 and the caller's type.
        val observable = ApiService.INSTANCES.getService()
            .updateFees(friendId,1,0)
        requestWithUi(observable, String::class.java, onSuccess = { success(it as String) },onError = error)
    }
    /**
     * 手机号注册
     */
    fun register(
        phone: String,
        password: String,
        code: String,
        success: (UserInfo) -> Unit,
        error: ((ApiError) -> Unit)?
    ) = run {
        // Arguments go in the order phone, password, code, matching this method's own parameters,
        // and the response is read as UserInfo. error has no default, so callers must pass it,
        // even as null.
        val observable = ApiService.INSTANCES.getService()
            .login(phone, password, code)
        requestWithUi(observable, UserInfo::class.java, onSuccess = { success(it as UserInfo) },onError = error)
    }
    /**
     * 获取协议
     */
    fun getAgree(
        type: Int, success: (UserInfo) -> Unit,
        error: ((ApiError) -> Unit)? = null) = run {

        // Only type is sent, and the reply is parsed as UserInfo. error defaults to null.
        val observable = ApiService.INSTANCES.getService()
            .getAgreement(type)
        requestWithUi(observable, UserInfo::class.java, onSuccess = { success(it as UserInfo) },onError = error)
    }
    /**
     * 登陆
     */
    fun getlogin(
        type: Int,
        phone: String,
        password: String,
        code: String,
        success: (String) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) = run {
        // type is sent first, then phone, password and code in the order the caller gives them.
        // The reply is read as a String.
        val observable = ApiService.INSTANCES.getService()
            .setPassword(type, phone, password, code)
        requestWithUi(observable, String::class.java, onSuccess = { success(it as String) },onError = error)
    }
    /**
     *   个人资料完善
     */
    fun getUserMessage(userId: Int, nickname: String, gender: Int, birth: String, memo: String, success: (ApiDefaultSuccess) -> Unit, error: (ApiError) -> Unit) = run {

        // The argument order differs from this method's signature: memo is passed before birth
        // here, so swapping them in either place sends the values into the wrong fields. Unlike
        // most methods here, error is non-null.
        val observable = ApiService.INSTANCES.getService()
            .updateProfile(userId, nickname, gender, memo, birth)
        requestWithUi(observable, ApiDefaultSuccess::class.java, onSuccess = { success(it as ApiDefaultSuccess) },onError = error)
    }
    /**
     *   获取标签
     */
    fun getSign( userId: Int, tags: String, type: Int, success: (UserTagList) -> Unit, error:  ((ApiError) -> Unit)? = null) = run {
        // tags is a single String, passed as is with userId and type. The reply is parsed as
        // UserTagList.
        val observable = ApiService.INSTANCES.getService()
            .setUserTags(userId,tags,type)
        requestWithUi(observable, UserTagList::class.java, onSuccess = { success(it as UserTagList) },onError = error)
    }

    /**
     * 获取验证码
     */
    fun getVerify(
        phone: String, type:Int = 1,
        success: (String) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) = run {
        // type defaults to 1 when callers omit it. sendVerifyCode below always passes it
        // explicitly.
        val observable = ApiService.INSTANCES.getService()
            .sendSmsCode(phone,type)
        requestWithUi(observable, String::class.java, onSuccess = { success(it as String) },onError = error)
    }
    /**
     * 根据type判断转微信，转支付宝，提现
     */
    fun getCountType(
        userId: Int, type: Int,
        success: (UserInfo) -> Unit,
        error: ((ApiError) -> Unit)?
    ) = run {

        // The second argument is fixed at 2 and the caller's type goes third; for example, type 3
        // sends (userId, 2, 3). error has no default, so callers must pass it, even as null.
        val observable = ApiService.INSTANCES.getService()
            .updateFees(userId, 2,type)
        requestWithUi(observable, UserInfo::class.java, onSuccess = { success(it as UserInfo) },onError = error)
    }

    /**
     * 第三方登陆
     */
    fun getThirdLogin(
        openid : String,
        access_token: String,
        type: Int,
        unionid: String,
        success: (UserInfo) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) = run {

        // Parameters go through in declared order: openid, access_token, type, unionid.
        // loginWithWechat reaches this method without an error callback, so error is null on that
        // path.
        val observable = ApiService.INSTANCES.getService()
            .thirdLogin(openid, access_token, type, unionid)
        requestWithUi(observable, UserInfo::class.java, onSuccess = { success(it as UserInfo) },onError = error)
    }
    /**
     * 资料详细信息
     */
    fun getMineInfo(
        friendId : Int,
        success: (UserInfo) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) = run {

        // The second id is the session user's, read from SessionManager at the moment of the call.
        // Results therefore depend on which user the session holds then.
        val observable = ApiService.INSTANCES.getService()
            .getBasicInfo(friendId,SessionManager.currentUser.id)
        requestWithUi(observable, UserInfo::class.java, onSuccess = { success(it as UserInfo) },onError = error)

    }
    /**
     *实名认证
     */
    fun getRealy(
        userId : Int, name: String, idcard: String,
        userIdVerify: String,
        success: (String) -> Unit,error: ((ApiError) -> Unit)?
    ) = run {

        // userIdVerify is a String, unlike the Int userId. All four values go through in their
        // given order.
        val observable = ApiService.INSTANCES.getService()
            .authIdCard(userId,name,idcard,userIdVerify)
        requestWithUi(observable, String::class.java, onSuccess = { success(it as String) },onError = error)
    }

    /**
     *获取资料
     */
    fun getData(
        friendId: Int,
        success: (UserInfo) -> Unit,
        error: ((ApiError) -> Unit)?
    ) = run {
        // Uses the same id pair as getMineInfo, friendId and then the session user's id, but
        // through getUserInfo. getUserDetail forwards here.
        val observable = ApiService.INSTANCES.getService()
            .getUserInfo(friendId,SessionManager.currentUser.id)
        requestWithUi(observable, UserInfo::class.java, onSuccess = { success(it as UserInfo) },onError = error)

    }
    /**
     * 微信用户基础信息
     */
    fun getWeChat(code: String,
                  success: (WechatToken) -> Unit,  error: ((ApiError) -> Unit)?) = run {

        // The code is sent alone and the reply is parsed as WechatToken. No session id is
        // involved.
        val observable = ApiService.INSTANCES.getService().getWechatToken(code)
        requestWithUi(observable, WechatToken::class.java, onSuccess = { success(it as WechatToken) },onError = error)
    }
    /**
     * 用户基本信息
     */
    fun getUserBasicInfo( friendId: Int,
                          success: (UserInfo) -> Unit, error: ((ApiError) -> Unit)? = null) = run {
        // Unlike getMineInfo and getData, no session user id is sent, only friendId.
        // getUserSummary forwards here.
        val observable = ApiService.INSTANCES.getService()
            .getProfileInfo(friendId)
        requestWithUi(observable, UserInfo::class.java, onSuccess = { success(it as UserInfo) },onError = error)
    }
    /**
     * Vmoon明细
     */
    fun getVmoon( friendId: Int, status: Int, pageIndex: Int, pageSize: Int,
                  success: (UserVMoneyDetailList) -> Unit, error: ((ApiError) -> Unit)? = null) = run {

        // status, pageIndex and pageSize pass through untouched, so paging starts at whatever
        // index the caller uses. None of them is checked here.
        val observable = ApiService.INSTANCES.getService()
            .getVmoneyDetail(friendId, status, pageIndex, pageSize)
        requestWithUi(observable, UserVMoneyDetailList::class.java, onSuccess = { success(it as UserVMoneyDetailList) },onError = error)
    }
    /**
     * 聊天列表
     */
    fun getChatting(
        userId: Int,
        success: (UserHelloList) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) = run {
        // Only userId is sent, and the reply is parsed as a UserHelloList.
        val observable = ApiService.INSTANCES.getService()
            .hello(userId)
        requestWithUi(observable, UserHelloList::class.java, onSuccess = { success(it as UserHelloList) },onError = error)
    }
    /**
     * 发送消息
     */
    fun sendSign( userId: Int, type: Int = 1, msg: String = "", option: Int = 0,
                  success: (String) -> Unit, error: ((ApiError) -> Unit)? = null) = run {
        // Defaults apply when arguments are omitted: type 1, msg empty, option 0. saveAutoHello
        // feeds its id into option.
        val observable = ApiService.INSTANCES.getService()
            .editHello(userId, type, msg, option)
        requestWithUi(observable, String::class.java, onSuccess = { success(it as String) },onError = error)
    }
    /**
     * 用户关注
     */
    fun getFocus(
        userId: Int,
        targetId: Int,
        success: (UserFollowResult) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) = run {
        // userId and targetId keep their order. getCancelFocus mirrors this call with cancelFollow
        // and the same reply type, UserFollowResult.
        val observable = ApiService.INSTANCES.getService().addFollow(userId, targetId)
        requestWithUi(observable, UserFollowResult::class.java, onSuccess = { success(it as UserFollowResult) },onError = error)

    }
    /**
     * 用户取消关注
     */
    fun getCancelFocus(
        userId: Int,
        targetId: Int,
        success: (UserFollowResult) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) = run {
        // Uses the same argument order and reply type as getFocus, so both can share one result
        // handler.
        val observable = ApiService.INSTANCES.getService().cancelFollow(userId, targetId)
        requestWithUi(observable, UserFollowResult::class.java, onSuccess = { success(it as UserFollowResult) },onError = error)

    }
    /**
     * 手机号下绑定用户
     */
    fun getBoundPhone(
        friendId: Int,
        success: (String) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) = run {
        // Only friendId is passed on, and the reply is read as a String.
        val observable = ApiService.INSTANCES.getService()
            .createYunxinAccount(friendId)
        requestWithUi(observable, String::class.java, onSuccess = { success(it as String) },onError = error)
    }

    /**
     * 更新用户Video Id
     */
    fun getUpdateVid(
        userId: Int, vid: String,
        success: (String) -> Unit,
        error: ((ApiError) -> Unit)?
    ) = run {
        // vid is a String sent unchanged with userId. error has no default.
        val observable = ApiService.INSTANCES.getService()
            .updateUserVideo(userId,vid)
        requestWithUi(observable, String::class.java, onSuccess = { success(it as String) },onError = error)
    }
    /**
     * 验证手机号是否绑定
     */
    fun getPhone(phone: String,
                 success: (String) -> Unit,
                 error: ((ApiError) -> Unit)? = null) = run {

        // phone is sent alone, and the String reply is passed to success unchanged.
        val observable = ApiService.INSTANCES.getService()
            .validatePhone(phone)
        requestWithUi(observable, String::class.java, onSuccess = { success(it as String) },onError = error)

    }
    /**
     * 获取用户状态
     */
    fun servePrivate(userId: Int, success: (String) -> Unit,error:  ((ApiError) -> Unit)? = null) = run {
        // Only userId is sent, and the reply is a String.
        val observable = ApiService.INSTANCES.getService()
            .signOut(userId)
        requestWithUi(observable, String::class.java, onSuccess = { success(it as String) },onError = error)
    }


    // The names by which the screens call the requests above.
    fun getCurrentUser(friendId: Int, callback: (UserInfo) -> Unit, error: ((ApiError) -> Unit)? = null) = getMineInfo(friendId, callback, error)

    /**
     * Renames only the callback parameters; userId becomes getUserBasicInfo's friendId.
     */
    fun getUserSummary(userId: Int, onSuccess: (UserInfo) -> Unit, onError: ((ApiError) -> Unit)? = null) = getUserBasicInfo(userId, onSuccess, onError)

    /**
     * error has no default here either, matching getData.
     */
    fun getUserDetail(userId: Int, success: (UserInfo) -> Unit, error: ((ApiError) -> Unit)?) = getData(userId, success, error)

    /**
     * targetUserId maps to getFocus's targetId, and the order stays the same.
     */
    fun followUser(userId: Int, targetUserId: Int, onSuccess: (UserFollowResult) -> Unit, onError: ((ApiError) -> Unit)? = null) = getFocus(userId, targetUserId, onSuccess, onError)

    /**
     * Uses the same mapping as followUser, but goes through getCancelFocus.
     */
    fun unfollowUser(userId: Int, targetUserId: Int, onSuccess: (UserFollowResult) -> Unit, onError: ((ApiError) -> Unit)? = null) = getCancelFocus(userId, targetUserId, onSuccess, onError)

    /**
     * Keeps birth before memo, as in getUserMessage's signature. The reordering happens only
     * inside getUserMessage.
     */
    fun updateProfile(userId: Int, nickname: String, gender: Int, birth: String, memo: String, success: (ApiDefaultSuccess) -> Unit, error: (ApiError) -> Unit) = getUserMessage(userId, nickname, gender, birth, memo, success, error)

    /**
     * This is a positional call: id lands in sendSign's option parameter. No error callback is
     * given, so sendSign's error stays null.
     */
    fun saveAutoHello(userId: Int, type: Int, msg: String, id: Int, success: (String) -> Unit) = sendSign(userId, type, msg, id, success)

    /**
     * type is required here, so getVerify's default of 1 is never used on this path.
     */
    fun sendVerifyCode(phone: String, type: Int, success: (String) -> Unit, error: ((ApiError) -> Unit)? = null) = getVerify(phone, type, success, error)

    /**
     * This alias takes no error callback, so getThirdLogin runs with error null, and whatever
     * requestWithUi does for a null handler applies.
     */
    fun loginWithWechat(openid: String, accessToken: String, type: Int, unionid: String, success: (UserInfo) -> Unit) = getThirdLogin(openid, accessToken, type, unionid, success)
}
