package com.meldezo.chacha

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.config.SessionManager
import app.net.api.ApiService
import backend.BackendServer
import com.google.gson.Gson
import com.meldezo.chacha.server.entity.RetrofitResponse
import com.meldezo.chacha.server.entity.system.Bootstrap
import com.meldezo.chacha.server.entity.user.UserInfo
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** The stand-in backend for the tests: fresh signed-in users, diamonds, the main looper run until done, what the screen shows. */
object TestBackend {
    private val gson = Gson()

    /** The app's client; the backend is started (and the app pointed at it) first. */
    val api: ApiService
        get() {
            start()
            return ApiService.getService()
        }

    fun start() {
        BackendServer.start()
    }

    fun data(call: Observable<RetrofitResponse>): Any = call.blockingFirst().data

    fun <T> data(call: Observable<RetrofitResponse>, type: Class<T>): T = gson.fromJson(gson.toJson(data(call)), type)

    /** A number no other test has used, so each test starts with fresh users. */
    fun newPhone() = "137" + (10000000 + java.util.Random().nextInt(90000000))

    /** Signs in by SMS code, or with [pwd] when given; returns the user the backend answers. */
    fun login(phone: String, pwd: String = ""): UserInfo {
        val code = if (pwd.isEmpty()) {
            api.sendSmsCode(phone, 1).blockingFirst()
            BackendServer.smsCode(phone)!!
        } else ""
        return data(api.login(phone, pwd, code), UserInfo::class.java)
    }

    /** A user signed in with a new phone number. */
    fun newUser(): UserInfo = login(newPhone())

    /** A new user with a name, a gender (1 male, 2 female), and a memo and a birthday when given. */
    fun newUser(name: String, gender: Int, memo: String = "", birthday: String = ""): UserInfo = newUser().apply {
        api.updateProfile(id, name, gender, memo, birthday).blockingFirst()
        this.name = name
        this.gender = gender
    }

    /** Makes user the app's signed-in user, with the backend's bootstrap loaded when asked. */
    fun signIn(user: UserInfo = newUser(), bootstrap: Boolean = false): UserInfo {
        SessionManager.currentUser = user
        if (bootstrap) SessionManager.bootstrap = data(api.bootstrap(), Bootstrap::class.java)
        return user
    }

    /** Buys diamond package [pack] (the first: 60 diamonds) for user; tells whether the order got paid. */
    fun pay(user: UserInfo, pack: Int = 1): Boolean {
        val order = data(api.placeAlipayOrder(user.id, pack)) as String
        return BackendServer.payOrder(order.substringAfter("out_trade_no=").substringBefore("&"))
    }

    /**
     * Runs the main looper, its clock moved on [step] ms a turn, until [done] holds or 5 s have passed (the backend
     * answers on another thread); tells whether it held.
     */
    fun waitFor(step: Long = 0, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            if (done()) break
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }

    /** [waitFor] with the clock moved on 20 ms a turn; fails the test when done never holds. */
    fun await(done: () -> Boolean) = assertTrue("timed out", waitFor(20, done))

    /** Runs the main looper until value gives something, and returns it; fails the test when nothing comes. */
    fun <T : Any> awaitValue(value: () -> T?): T {
        var got: T? = null
        assertTrue("nothing came", waitFor { value().also { got = it } != null })
        return got!!
    }

    /**
     * Taps [album] (从相册) on activity, picks a new 300 x 300 photo there and hands what the crop screen answers to
     * the screen that [answered] gives (activity, or the one that replaced it meanwhile).
     */
    fun pickPhoto(activity: Activity, album: View, answered: () -> Activity = { activity }) {
        val photo = File.createTempFile("photo", ".png").also { it.deleteOnExit(); ImageIO.write(BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", it) }
        val screen = shadowOf(activity)
        album.performClick()
        screen.receiveResult(screen.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = screen.nextStartedActivityForResult.intent
        val cropped = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get())
        shadowOf(answered()).callOnActivityResult(UCrop.REQUEST_CROP, cropped.resultCode, cropped.resultIntent)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The texts of the visible TextViews under view. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether view is drawn whole, with its text (or hint) on one line inside its padding. */
    fun showsWholeText(view: TextView): Boolean {
        val drawn = Rect()
        val text = view.text.ifEmpty { view.hint ?: "" }.toString()
        return view.getGlobalVisibleRect(drawn) && drawn.width() == view.width && drawn.height() == view.height &&
            view.paint.measureText(text) <= view.width - view.totalPaddingLeft - view.totalPaddingRight &&
            view.lineHeight <= view.height - view.extendedPaddingTop - view.extendedPaddingBottom
    }

    /** Shows fragment in a plain activity. */
    fun <F : Fragment> show(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}

/** A test whose every case starts with a new user signed in, [me]. */
abstract class SignedInTest(private val bootstrap: Boolean = false) {
    lateinit var me: UserInfo

    @Before
    fun signIn() {
        me = TestBackend.signIn(bootstrap = bootstrap)
    }
}

/** Rx's computation clock, moved on only by [advance]: `@get:Rule val clock = TestClock()`. */
class TestClock : ExternalResource() {
    private val scheduler = TestScheduler()

    override fun before() = RxJavaPlugins.setComputationSchedulerHandler { scheduler }

    override fun after() = RxJavaPlugins.reset()

    fun advance(seconds: Long) = scheduler.advanceTimeBy(seconds, TimeUnit.SECONDS)
}
