package app.dialog

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meldezo.chacha.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A plain activity that shows one fragment of the square, as HomeActivity's tab does. */
class SquareHost : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun show(fragment: Fragment): SquareHost = Robolectric.buildActivity(SquareHost::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

        /** Runs the main looper, its clock included, until done holds (the backend answers on another thread). */
        fun runUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 5000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
        }
    }
}
