/*
 * Checks on Robolectric that PlatformHelpers puts a request's translation text under the
 * "android:text" key. It also checks that it reads a response's translated text back from that
 * same key, using one AutofillId for both sides.
 */
package app.platform

import android.view.autofill.AutofillId
import android.view.translation.TranslationRequestValue
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlatformHelpersTest {
    @Test
    fun translationTextGoesUnderTheTextKey() {
        val id = AutofillId(7)
        val request = PlatformHelpers.translationRequestBuilder(id, 3L)
        PlatformHelpers.setTranslationText(request, TranslationRequestValue.forText("hola"))
        assertEquals("hola", request.build().getValue("android:text").text)
        // The response is built by hand under the same key, so getTranslatedText has to read
        // "android:text" to find "hi".
        val response = ViewTranslationResponse.Builder(id).setValue("android:text", TranslationResponseValue.Builder(0).setText("hi").build()).build()
        assertEquals("hi", PlatformHelpers.getTranslatedText(response).text)
    }
}
