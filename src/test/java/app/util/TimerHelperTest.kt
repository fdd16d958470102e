package app.util

import android.os.Looper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The SMS-code resend countdown (WelcomeActivity, SettingsPasswordActivity). */
@RunWith(RobolectricTestRunner::class)
class TimerHelperTest {
    private val clock = TestScheduler()

    @Before
    fun useTestClock() = RxJavaPlugins.setComputationSchedulerHandler { clock }

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun advance(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun countdownRemainingTicksFromTheFullCountToZeroThenCompletes() {
        val events = mutableListOf<String>()
        TimerHelper().countdownRemaining(3, { events += "start" }, { events += "$it" }) { events += "done" }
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
