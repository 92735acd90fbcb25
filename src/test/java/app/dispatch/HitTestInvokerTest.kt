/*
 * Checks that HitTestInvoker turns one WebView hit test result into a message for each of the
 * kinds 0, 1 and 2.
 */
package app.dispatch

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HitTestInvokerTest {
    @Test
    fun eachKindMakesItsMessageFromTheResult() {
        val result = WebView.HitTestResult()
        result.setType(WebView.HitTestResult.SRC_ANCHOR_TYPE)
        result.setExtra("https://example.com")
        // The kind alone picks the wording. Kind 0 calls the result an image even though its type
        // is an anchor. Kind 2 prints the raw type, and SRC_ANCHOR_TYPE is 7.
        assertEquals(
            listOf(
                "Web view hit test result is an image: https://example.com",
                "Web view hit test result is a link: https://example.com",
                "Web view hit test result of type 7: https://example.com",
            ),
            (0..2).map { HitTestInvoker(result, it)() },
        )
    }
}
