package app.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.meldezo.chacha.R
import org.robolectric.Robolectric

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
    }
}
