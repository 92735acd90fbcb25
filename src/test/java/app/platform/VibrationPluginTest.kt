/*
 * Drives the "vibration" channel of a fully set-up MainActivity through callFromDart and checks
 * the Robolectric shadow of the default vibrator from VibratorManager. One test covers the whole
 * lifecycle. While the activity lives, a plain duration, a pattern with a repeat and a cancel each
 * become vibrator state, and a malformed argument map becomes an error. After destroy the same
 * channel answers notImplemented.
 */
package app.platform

import android.os.VibratorManager
import com.evdatra.loyalty.dutch_bros_forge.MainActivity
import com.evdatra.loyalty.dutch_bros_forge.callFromDart
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VibrationPluginTest {
    /**
     * Builds a full vibrate argument map; repeat is -1 unless a test passes another value.
     */
    private fun vibrate(duration: Int, pattern: List<Int>, repeat: Int = -1) =
        mapOf("duration" to duration, "pattern" to pattern, "repeat" to repeat, "intensities" to emptyList<Int>(), "amplitude" to -1)

    @Test
    fun registeredAtStartItDrivesTheDefaultVibratorUntilTheEngineGoes() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val vibrator = shadowOf(activity.getSystemService(VibratorManager::class.java).defaultVibrator)

        assertEquals(true, activity.callFromDart("vibration", "hasVibrator").value)
        // An empty pattern gives a one-shot vibration, so the shadow records the 300 ms duration
        // rather than a pattern.
        activity.callFromDart("vibration", "vibrate", vibrate(300, emptyList()))
        assertEquals(300L, vibrator.milliseconds)
        activity.callFromDart("vibration", "vibrate", vibrate(300, listOf(0, 100, 50, 200), repeat = 1))
        assertArrayEquals(longArrayOf(0, 100, 50, 200), vibrator.pattern)
        assertEquals(1, vibrator.repeat)
        // A map holding only "duration" lacks the other keys, and the call returns an error whose
        // text starts with "error: " instead of vibrating.
        assertTrue(activity.callFromDart("vibration", "vibrate", mapOf("duration" to 300)).error!!.startsWith("error: "))
        activity.callFromDart("vibration", "cancel")
        assertTrue(vibrator.isCancelled)

        // Destroying the activity takes the channel handler away, so the same call then reports
        // notImplemented.
        controller.destroy()
        assertTrue(activity.callFromDart("vibration", "hasVibrator").notImplemented)
    }
}
