/*
 * Boots the app as a new install: before each test BackendServer is started and the session user
 * is reset. launch builds SplashActivity and then builds each activity it starts in turn, until
 * one starts nothing. Each screen reached is printed and, when it has a size, saved as a PNG.
 * Other tests check that no signed-in user gives no chat login, and that the splash screen
 * recovers when the server comes back.
 */
package com.meldezo.chacha

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.SessionManager
import backend.BackendServer
import com.meldezo.chacha.TestBackend.waitFor
import com.meldezo.chacha.activity.SplashActivity
import com.meldezo.chacha.activity.WelcomeActivity
import com.meldezo.chacha.server.entity.user.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start job, and the README's start command: the app from its manifest (ChachaApplication) is launched at
 * SplashActivity against the replacement server; each activity reached is printed with its visible texts and
 * drawn to target/screens/<n>-<Activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Before
    fun newInstall() {
        BackendServer.start()
        // A bare UserInfo means nobody is signed in, and createLoginInfo must then return null.
        SessionManager.currentUser = UserInfo()
    }

    /**
     * The EditText case must come before TextView, because EditText is a TextView; EditTexts
     * appear in brackets and show their hint when empty, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    private fun show(step: Int, activity: Activity) {
        val root = activity.window.decorView
        println("== $step ${activity.javaClass.simpleName}: ${texts(root).joinToString(" | ")}")
        // A window that was never measured has zero size, and Bitmap.createBitmap rejects zero
        // dimensions, so such screens are only printed.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screens").mkdirs()
            File("target/screens/$step-${activity.javaClass.simpleName}.png").outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }

    /** Launches SplashActivity and follows the activities started, as the system would; returns the last one. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = Intent(app, SplashActivity::class.java)
        var activity: Activity? = null
        var step = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val current = Robolectric.buildActivity(type, intent).setup().get()
            // waitFor gives up after 5 s without failing, so the last screen, which starts
            // nothing, is still shown after the wait.
            waitFor { shadowOf(current).peekNextStartedActivity() != null }
            show(++step, current)
            activity = current
            // nextStartedActivity consumes the intent; null ends the loop, and the activity built
            // last is returned.
            intent = shadowOf(current).nextStartedActivity
        }
        return activity!!
    }

    @Test
    fun newInstallLoadsTheBootstrapAndReachesTheWelcomeScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is ChachaApplication)
        val welcome = launch()
        assertEquals(WelcomeActivity::class.java, welcome.javaClass)
        // A non-empty gift list shows that the splash screen loaded the bootstrap into
        // SessionManager.
        assertTrue(SessionManager.bootstrap.giftItems.isNotEmpty())
        assertTrue(welcome.findViewById<RecyclerView>(R.id.banner_recycle_view).adapter!!.itemCount > 0)
        assertTrue(welcome.findViewById<View>(R.id.input_phone).isShown)
        assertTrue(welcome.findViewById<View>(R.id.input_verify_code).isShown)
        for (id in listOf(R.id.input_phone, R.id.input_verify_code, R.id.btn_send_code, R.id.btn_login))
            assertTrue(TestBackend.showsWholeText(welcome.findViewById(id)))
    }

    @Test
    fun nobodySignedInGivesTheChatServiceNoLogin() {
        assertNull(SessionManager.createLoginInfo())
    }

    @Test
    fun splashOffersAReloadWhenTheServerIsDownAndLoadsAgainOnTap() {
        // start returns the server URL; the port after its last colon is reused on restart, so the
        // server comes back at the same address.
        val url = BackendServer.start()
        BackendServer.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val reload = splash.findViewById<Button>(R.id.btn_reload)
        // waitFor returns false on timeout, so assertTrue turns a reload button that never appears
        // into a failure.
        assertTrue(waitFor { reload.visibility == View.VISIBLE })
        assertEquals("网络异常,点击重新刷新", reload.text.toString())

        BackendServer.start(url.substringAfterLast(':').toInt())
        reload.performClick()
        assertTrue(waitFor { shadowOf(splash).peekNextStartedActivity() != null })
        assertEquals(WelcomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
