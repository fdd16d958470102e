package app.dialog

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
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.random.Random

/** Signed-in users on the stand-in backend, and a plain activity hosting the home tabs. */
object HomeTabsFixture {
    val api: ApiService by lazy {
        System.setProperty("chacha.apiBaseUrl", BackendServer.start())
        ApiService.service()
    }
    private val gson = Gson()

    fun <T> data(response: RetrofitResponse, type: Class<T>): T = gson.fromJson(gson.toJson(response.data), type)

    /** A new user signed in by SMS code, with a name and a gender (1 male, 2 female). */
    fun newUser(name: String, gender: Int): UserInfo {
        val phone = "139" + Random.nextInt(10000000, 100000000)
        api.sendSmsCode(phone, 1).blockingFirst()
        val user = data(api.login(phone, "", BackendServer.smsCode(phone)!!).blockingFirst(), UserInfo::class.java)
        api.updateProfile(user.id, name, gender, "", "").blockingFirst()
        return user.apply { this.name = name; this.gender = gender }
    }

    fun signIn(user: UserInfo) {
        SessionManager.currentUser = user
        SessionManager.bootstrap = data(api.bootstrap().blockingFirst(), Bootstrap::class.java)
    }

    fun <F : Fragment> show(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Runs the main looper (answers come from a network thread) until the condition holds. */
    fun waitFor(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** The texts of the visible TextViews under view. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
