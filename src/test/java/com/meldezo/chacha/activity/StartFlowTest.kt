/*
 * Runs the launch and sign-in screens under Robolectric against the test backend and checks which
 * activity each path starts and what the session holds afterwards. signedOut resets the backend
 * and session before every test. click and clickIn idle the main looper around each tap, and
 * started polls for the class of the next started activity. The last tests cover the upgrade
 * dialog, openUrl routing, and SmsCodeObserver reading the SmsInbox provider.
 */
package com.meldezo.chacha.activity

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.config.SessionManager
import app.sms.SmsCodeObserver
import backend.BackendServer
import com.meldezo.chacha.R
import com.meldezo.chacha.TestBackend
import com.meldezo.chacha.TestBackend.awaitValue
import com.meldezo.chacha.TestBackend.newPhone
import com.meldezo.chacha.TestBackend.signIn
import com.meldezo.chacha.server.entity.system.Bootstrap
import com.meldezo.chacha.server.entity.user.UserInfo
import com.meldezo.chacha.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Launch, sign-in (phone code, QQ, WeChat), gender choice and deep links against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    @Before
    fun signedOut() {
        // Each test starts from a blank UserInfo as the current user and a bootstrap whose only
        // set field is third_login = 1.
        TestBackend.start()
        SessionManager.currentUser = UserInfo()
        SessionManager.bootstrap = Bootstrap().apply { third_login = 1 }
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so awaitValue keeps polling
     * until a start with a component appears, and each call consumes exactly one start.
     */
    private fun started(activity: Activity): String = awaitValue { shadowOf(activity).nextStartedActivity?.component }.className

    private fun click(activity: Activity, id: Int) {
        // Idling before the tap runs work the screen has already posted. Idling after it lets the
        // click's posted results land before the test looks at them.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickIn(dialog: DialogFragment, id: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun phoneAndSmsCodeSignInOpensGenderChoiceForNewUser() {
        val phone = newPhone()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<EditText>(R.id.input_phone).setText(phone)
        click(welcome, R.id.btn_send_code)
        // awaitValue keeps asking until the backend holds a code for this phone, which the
        // send-code click stores.
        welcome.findViewById<EditText>(R.id.input_verify_code).setText(awaitValue { BackendServer.smsCode(phone) })
        click(welcome, R.id.btn_login)
        // The first attempt is refused with the agreement toast because icon_agree has not been
        // tapped yet.
        assertEquals("需要先同意注册协议", ShadowToast.getTextOfLatestToast())
        click(welcome, R.id.icon_agree)
        Thread.sleep(1100) // login's clicks are throttled to one a second
        click(welcome, R.id.btn_login)
        // A fresh phone number has no account, so the backend creates one and the app sends the
        // new user to gender choice. The id check below shows the session took the new account.
        assertEquals(LoginGenderActivity::class.java.name, started(welcome))
        assertNotEquals(0, SessionManager.currentUser.id)
    }

    @Test
    fun qqSignInOpensGenderChoice() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        click(welcome, R.id.btn_auth_qq)
        assertEquals(LoginGenderActivity::class.java.name, started(welcome))
        assertNotEquals(0, SessionManager.currentUser.id)
        // The chat login info is built from the session just signed in. Its account and token must
        // differ, so the token is not just the account name.
        val chatLogin = SessionManager.createLoginInfo()!!
        assertNotEquals(chatLogin.account, chatLogin.token)
    }

    @Test
    fun wechatAnswerSignsInThroughTheWelcomeScreen() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // The entry activity receives a successful answer (errCode 0) carrying a code, yet the
        // test expects the welcome screen, not the entry, to start gender choice.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code-1" })
        assertEquals(LoginGenderActivity::class.java.name, started(welcome))
    }

    @Test
    fun femaleAcceptingAfterOneDeclineBecomesAnchorAndOpensIdVerification() {
        signIn()
        val gender = Robolectric.buildActivity(LoginGenderActivity::class.java).setup().get()
        // The submit button's label must show in full.
        assertTrue(TestBackend.showsWholeText(gender.findViewById(R.id.btn_submit)))
        click(gender, R.id.radio_female)
        click(gender, R.id.btn_submit)
        // The tag is looked up exactly as the app spells it.
        val privacy = gender.supportFragmentManager.findFragmentByTag("priavcy") as DialogFragment
        // Declining the privacy dialog once leaves the user on the gender screen.
        clickIn(privacy, R.id.btn_ignore)
        Thread.sleep(1100)
        // The `privacy` reference from before is clicked again, so this second submit must show
        // that same fragment instance.
        click(gender, R.id.btn_submit)
        clickIn(privacy, R.id.btn_ok)
        val anchor = awaitValue { gender.supportFragmentManager.findFragmentByTag("anchor") as DialogFragment? }
        // Gender code 2 is what the female choice stores.
        assertEquals(2, SessionManager.currentUser.gender)
        clickIn(anchor, R.id.btn_ok)
        // Read once without waiting, so the home screen must already have been started when the
        // anchor dialog's OK click returns.
        val home = shadowOf(gender).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(HomeActivity.VERIFY_ACTION, home.getStringExtra(HomeActivity.JUMP_ACTION_EXTRA))
    }

    @Test
    fun upgradePromptConfirmOpensTheDownloadAndCloses() {
        signIn().gender = 1
        // A version of 99.0.0 is set so that the home screen shows the upgrade dialog. The
        // download link is what the OK button should open.
        SessionManager.bootstrap = Bootstrap().apply { version = "99.0.0"; versionTitle = "新版本"; versionDownload = "https://example.com/chacha.apk" }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val upgrade = awaitValue { home.supportFragmentManager.findFragmentByTag("upgrade") as DialogFragment? }
        clickIn(upgrade, R.id.btn_ok)
        assertEquals("https://example.com/chacha.apk", shadowOf(home).nextStartedActivity.dataString)
        // After confirming, the dialog must be gone from the fragment manager.
        assertNull(home.supportFragmentManager.findFragmentByTag("upgrade"))
    }

    @Test
    fun openUrlSendsWebLinksOutAndAnythingElseHome() {
        val app: Application = RuntimeEnvironment.getApplication()
        HomeActivity.openUrl(app, "https://example.com/a")
        val web = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        // The flags are compared as an exact set. Starting an activity from an Application context
        // needs NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, web.flags)
        // An empty url is not a web link, so it falls through to opening the home screen.
        HomeActivity.openUrl(app, "")
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** The SMS inbox: rows of (date, address, body). */
    class SmsInbox : ContentProvider() {
        /**
         * Each row is (date in milliseconds, address, body), in insertion order.
         */
        val rows = mutableListOf<Array<Any>>()
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("date", "address", "body")).apply { rows.sortedByDescending { it[0] as Long }.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun smsObserverDeliversTheFirstFourDigitsOfANewCodeOnce() {
        // Registered under the authority sms, so the observer's inbox queries reach this provider.
        val inbox = Robolectric.buildContentProvider(SmsInbox::class.java).create("sms").get()
        val codes = mutableListOf<String>()
        val observer = SmsCodeObserver(Handler(Looper.getMainLooper()), RuntimeEnvironment.getApplication(), object : SmsCodeObserver.SmsCodeListener {
            override fun onCodeReceived(code: String) { codes += code }
        })
        // A message dated a minute back holding 9999. It must never be reported, even though it is
        // the only row when onChange first runs.
        inbox.rows += arrayOf<Any>(System.currentTimeMillis() - 60000, "10690", "您的验证码为：9999")
        observer.onChange(false)
        // Dated one second ahead, so it is the newest row. Its six-digit code 123456 is expected
        // to arrive as its first four digits, 1234.
        inbox.rows += arrayOf<Any>(System.currentTimeMillis() + 1000, "10690", "您的验证码为：123456，5分钟内有效")
        observer.onChange(false)
        // A second change notice sees the same newest row and must not report it again, so the
        // list ends as exactly ["1234"].
        observer.onChange(false)
        assertEquals(listOf("1234"), codes)
    }
}
