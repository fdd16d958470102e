/*
 * Defines title strings and groups of OptionItem entries for settings lists. Every group is a
 * getter, so each read builds a new list and, for entries with a url, asks
 * SessionManager.serverConfig() for the H5 address at that moment, so a later change in server
 * configuration is picked up. Titles marked private appear only inside these lists, while the
 * public ones are exposed for other code to use.
 */
package app.config

import com.meldezo.chacha.R
import com.meldezo.chacha.view.OptionView.OptionItem

object SettingsOptions {
    val beautyPreview = "美颜预览"
    val myAlbum = "我的相册"
    val chatRating = "我的聊价"
    val autoGreetingSetting = "自动打招呼设置"
    val myVideoShow = "我的视频秀"
    val myHobbies = "我的爱好"
    val myFavorites = "我喜欢的"
    /**
     * Private like userAgreement and privacyPolicy, so these three titles can only be reached
     * through the option lists below.
     */
    private const val hostRecruit = "主播招募"
    val messageNotice = "消息通知"
    val setPassword = "设置密码"
    val permissionManagement = "权限管理"
    val help = "帮助"
    val customerFeedback = "客服反馈"
    val clearCache = "清理缓存"
    private const val userAgreement = "用户协议"
    private const val privacyPolicy = "用户隐私政策"
    val versionNumber = "版本号"

    /**
     * Built again on each access; the agreement and privacy rows resolve their url from the
     * current server config, and the version row passes AppConfig.appVersion as arrowDesc.
     */
    val mainOptions get() = listOf(
        OptionItem(title = help),
        OptionItem(title = customerFeedback),
        OptionItem(title = clearCache),
        OptionItem(title = userAgreement, url = SessionManager.serverConfig().getH5Url("protocol")),
        OptionItem(title = privacyPolicy, url = SessionManager.serverConfig().getH5Url("privacy")),
        OptionItem(title = versionNumber, arrowDesc = AppConfig.appVersion)

    )

    val hostRecruitOptions get() = listOf(
        OptionItem(title = hostRecruit, url = SessionManager.serverConfig().getH5Url("join"))
    )
    /**
     * Each entry points to a help/ path under the H5 base from server config; the order here does
     * not follow the q numbers in those paths.
     */
    val helpOptions get() = listOf(
        OptionItem(title = "充值协议", url = SessionManager.serverConfig().getH5Url("help/q11")),
        OptionItem(title = "用户账号问题", url = SessionManager.serverConfig().getH5Url("help/q10")),
        OptionItem(title = "钻石的使用与获取规则", url = SessionManager.serverConfig().getH5Url("help/q12")),
        OptionItem(title = "用户防骗指南", url = SessionManager.serverConfig().getH5Url("help/q13")),
        OptionItem(title = "主播行为守则", url = SessionManager.serverConfig().getH5Url("help/q7")),
        OptionItem(title = "主播常见问题", url = SessionManager.serverConfig().getH5Url("help/q14")),
        OptionItem(title = "聊天收益规则", url = SessionManager.serverConfig().getH5Url("help/q1")),
        OptionItem(title = "提现协议", url = SessionManager.serverConfig().getH5Url("help/q15"))
    )
    /**
     * beautyPreview and autoGreetingSetting share the same icon resource, my_icon11.
     */
    val profileOptions get() = listOf(
        OptionItem(title = chatRating, iconResourceId = R.drawable.my_icon2),
        OptionItem(title = beautyPreview, iconResourceId = R.drawable.my_icon11),
        OptionItem(title = autoGreetingSetting, iconResourceId = R.drawable.my_icon11)
    )

    val albumOptions get() = listOf(
        OptionItem(title = myAlbum, iconResourceId = R.drawable.my_icon5),
        OptionItem(title = myVideoShow, iconResourceId = R.drawable.my_icon13)
    )

    val favoriteOptions get() = listOf(
        OptionItem(title = myHobbies, iconResourceId = R.drawable.my_icon22),
        OptionItem(title = myFavorites, iconResourceId = R.drawable.my_icon3)

    )

    val noticeOptions get() = listOf(
        OptionItem(title = messageNotice)
    )

    val accountOptions get() = listOf(
        OptionItem(title = setPassword),
        OptionItem(title = permissionManagement)
    )
}
