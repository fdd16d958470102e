/*
 * Runs TimerHelper countdowns on the TestClock rule's Rx scheduler, so time moves only when
 * advance is called. Each callback is recorded as a string so that the order can be checked.
 */
package app.util

import android.os.Looper
import com.meldezo.chacha.TestClock
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SMS-code resend countdown (WelcomeActivity, SettingsPasswordActivity). */
@RunWith(RobolectricTestRunner::class)
class TimerHelperTest {
    @get:Rule
    val clock = TestClock()

    private fun advance(seconds: Long) {
        clock.advance(seconds)
        // Idles the main looper after each clock step so callbacks posted there run before the
        // events are read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun countdownRemainingTicksFromTheFullCountToZeroThenCompletes() {
        val events = mutableListOf<String>()
        TimerHelper().countdownRemaining(3, { events += "start" }, { events += "$it" }) { events += "done" }
        // advance(0) fires only the immediate first tick, giving start then 3; three more seconds
        // give 2, 1, 0 and done.
        advance(0)
        assertEquals(listOf("start", "3"), events)
        advance(3)
        assertEquals(listOf("start", "3", "2", "1", "0", "done"), events)
    }

    @Test
    fun countdownCountsUpAndStartsOnTheFirstTick() {
        val events = mutableListOf<String>()
        TimerHelper().countdown(2, { events += "start" }, { events += "$it" }) { events += "done" }
        advance(2)
        assertEquals(listOf("start", "0", "1", "2", "done"), events)
    }
}
