package com.meldezo.chacha.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.heytap.msp.push.HeytapPushManager
import com.meldezo.chacha.R
import com.meldezo.chacha.base.BaseActivity
import com.meldezo.chacha.oberver.AppOberver
import com.netease.nimlib.sdk.avchat.AVChatManager
import app.config.GenderIcons
import app.config.SessionManager
import app.dialog.FreshmanGiftDialog
import app.dialog.HomeFragment
import app.dialog.MessageFragment
import app.dialog.MyProfileFragment
import app.dialog.NoticeDialog
import app.dialog.SquareFragment
import app.nav.CommonNavVo
import app.push.PushConfig
import app.util.PermissionHelper
import app.util.PrefsStore
import app.util.UriRouter
import app.util.ViewLayoutHelper
import com.blankj.utilcode.util.LogUtils
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource

class HomeActivity : BaseActivity(), OnTabSelectListener, NoticeDialog.OnDialogNoticeListener, MyProfileFragment.ProfileCallback {

    private var unreadCount = 0
    private var backPressBlocked = false
    private var jumpReceiver: BroadcastReceiver? = null
    private val dialogLauncher = FreshmanGiftDialog()
    private var currentTabIndex = 0

    companion object {
        private val fragments by lazy {
            arrayListOf<Fragment>(
                HomeFragment.instance,
                SquareFragment.instance,
                MessageFragment(),
                MyProfileFragment()
            )
        }

        private val tabItems by lazy {
            arrayListOf<CustomTabEntity>(
                CommonNavVo("秀聊", R.drawable.tab_community_normal, R.drawable.tab_community_selected),
                CommonNavVo("广场", R.drawable.tab_square_normal, R.drawable.tab_square_selected),
                CommonNavVo("消息", R.drawable.tab_message_normal, R.drawable.tab_message_selected),
                CommonNavVo("我的", R.drawable.tab_profile_normal, R.drawable.tab_profile_selected)
            )
        }

        const val REQUEST_PRIMARY = 1
        const val REQUEST_SECONDARY = 2
        const val USER_PAGE_ACTION = "user_page"
        const val USER_KEY_EXTRA = "KEY_USER"
        const val VERIFY_ACTION = "verify"
        const val JUMP_ACTION_EXTRA = "JUMP_ACTION"

        fun isLoggedIn(): Boolean {
            return SessionManager.currentUser.id != 0
        }

        fun openUrl(context: Context, url: String) {
            val intent = UriRouter.resolveUrlIntent(context, url)
            if (null != intent) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(intent)
                return
            }
            val homeIntent = Intent(context, HomeActivity::class.java)
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(homeIntent)
        }
    }

    private fun registerMessageObserver() {
        //检测位置权限
        if (PermissionHelper.requestLocationPermissions(this)) {
            PermissionHelper.findLastLocation(this, this)
        }

        //监听消息
        AppOberver.initIMListeners(this)
        jumpReceiver = AppOberver.registerIMReceiver(this) {
            if (AVChatManager.getInstance().currentChatId == 0L && fragments.getOrNull(currentTabIndex) is MyProfileFragment) {
                this.incrementUnreadBadge()
            } else {
                fragments.filterIsInstance<MessageFragment>().last().updateDialogForMessage(it)
            }
        }
    }

    private fun showPopWindowIfNeeded() {
        val session = SessionManager
        if (session.getCurrentUser().gender != GenderIcons.maleValue) {
            return
        }

        if (session.bootstrap.pop_window.isEmpty()) {
            return
        }

        if (PrefsStore.getSecureString(PrefsStore.getNewUserKey(), "") != session.bootstrap.pop_window) {
            dialogLauncher.show(supportFragmentManager, "user")
            PrefsStore.putSecureString(
                PrefsStore.getNewUserKey(),
                session.bootstrap.pop_window
            )
        }
    }

    private fun showUpgradeIfNeeded(): Boolean {
        val session = SessionManager
        if (!session.isAppUpdateRequired()) return false

        val dateStamp = PrefsStore.getDateStamp()
        if (dateStamp == PrefsStore.getSecureString(PrefsStore.getIgupKey(), "")) return false

        val dialog = NoticeDialog()
        dialog.setupVersionMode()
        dialog.show(supportFragmentManager, "upgrade")
        return true
    }

    private fun selectFragmentTab() {
        val targetIndex = fragments.indexOfFirst { it is MessageFragment }
        this.unreadCount = 0
        this.findViewById<CommonTabLayout>(R.id.ctl_nav_main)?.apply {
            hideMsg(targetIndex)
        }
    }

    private fun incrementUnreadBadge() {
        this.unreadCount += 1
        this.findViewById<CommonTabLayout>(R.id.ctl_nav_main)?.apply {
            this.showMsg(2, unreadCount)
        }

    }

    private fun setupTabs() {
        ViewLayoutHelper.scaleViewTree(window.decorView.rootView)
        this.findViewById<CommonTabLayout>(R.id.ctl_nav_main).apply {
            setTabData(tabItems, this@HomeActivity, R.id.fcv_fragments, fragments)
            setOnTabSelectListener(this@HomeActivity)
        }

        val jumpAction = intent.getStringExtra(JUMP_ACTION_EXTRA)
        if(jumpAction == VERIFY_ACTION) {
            this.findViewById<CommonTabLayout>(R.id.ctl_nav_main).run {
                setCurrentTab(3)
                this@HomeActivity.onTabSelect(3)
                this@HomeActivity.startActivity(Intent(this@HomeActivity, MyIdVerify::class.java))
            }
        } else if(jumpAction == USER_PAGE_ACTION) {
            val userKey = intent.getIntExtra(USER_KEY_EXTRA, 0)
            val intent = Intent(this, PersonalHomeActivity::class.java)
            intent.putExtra("user", userKey)
            this.startActivity(intent)
        } else {
            this.findViewById<CommonTabLayout>(R.id.ctl_nav_main).run { setCurrentTab(0) }
            onTabSelect(0)
            if(PushConfig.oppoPush) {
                HeytapPushManager.requestNotificationPermission()
            }
        }
    }

    override fun onUserListRequested(listType: Int) {
        if(REQUEST_PRIMARY == listType) {
            HomeFragment.homePage = null
            HomeFragment.instance.selectedTab = HomeFragment.TAB_FOLLOW
            this.findViewById<CommonTabLayout>(R.id.ctl_nav_main)?.setCurrentTab(0)
        } else if (REQUEST_SECONDARY == listType) {
            HomeFragment.homePage = null
            HomeFragment.instance.selectedTab = HomeFragment.TAB_FANS
            this.findViewById<CommonTabLayout>(R.id.ctl_nav_main)?.setCurrentTab(0)
        } else {
            this.findViewById<CommonTabLayout>(R.id.ctl_nav_main)?.setCurrentTab(0)
        }
        // setCurrentTab does not report the change, so the tab's own work runs here.
        onTabSelect(0)
    }

    override fun onCancel() {
        PrefsStore.putSecureString(PrefsStore.getIgupKey(), PrefsStore.getDateStamp())
    }

    override fun onConfirm(option: NoticeDialog.Option?) {
        (supportFragmentManager.findFragmentByTag("upgrade") as? NoticeDialog)?.dismiss()
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SessionManager.bootstrap.versionDownload)))
    }

    override fun onTabReselect(position: Int) {
        LogUtils.d("reselect position:"+position)
    }

    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is NoticeDialog) {
            fragment.setOnDialogNoticeListener(this)
        }
        super.onAttachFragment(fragment)
    }

    override fun onBackPressed() {
        if (this.backPressBlocked) {
            return
        }

        val homeIndex = fragments.indexOfFirst { it is HomeFragment }
        val currentIndex = this.findViewById<CommonTabLayout>(R.id.ctl_nav_main)?.currentTab
        if (currentIndex == homeIndex) {
            super.onBackPressed()
            return
        }
        this.findViewById<CommonTabLayout>(R.id.ctl_nav_main)?.currentTab = homeIndex
        onTabSelect(homeIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.putParcelable("android:support:fragments", null)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_host)
        this.setFullScreen(this)
        setupTabs()
        registerMessageObserver()
    }

    override fun onDestroy() {
        jumpReceiver?.let {
            AppOberver.unregisterIMReceiver(this, it)
        }
        super.onDestroy()
    }

    override fun onTabSelect(position: Int) {
        currentTabIndex = position
        when(position) {
            0 -> {
                val processed = showUpgradeIfNeeded()
                if(!processed) { showPopWindowIfNeeded() }
                this@HomeActivity.findViewById<View>(R.id.view_nav_bg)?.let {
                    it.backgroundColorResource = R.color.fill_primary
                }
            }
            2 -> {
                this.selectFragmentTab()
                this@HomeActivity.findViewById<View>(R.id.view_nav_bg)?.let {
                    it.backgroundResource = R.drawable.nav_bg
                }
            }
            3 -> {
                fragments.filterIsInstance<MyProfileFragment>().last().setButtonClickedListener(this)
                this@HomeActivity.findViewById<View>(R.id.view_nav_bg)?.let {
                    it.backgroundColorResource = R.color.bg_my
                }
            }
            1 -> {
                this@HomeActivity.findViewById<View>(R.id.view_nav_bg)?.let {
                    it.backgroundResource = R.drawable.nav_bg
                }
            }
        }
    }
}
