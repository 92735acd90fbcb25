/*
 * Checks that ProviderFactory picks a value by its integer type when invoked. Most types forward
 * to a supplier and return a marker string. A few build objects such as a media type, a
 * serializer, an indexed factory or a regex pattern, and type 20 throws. UriActionProvider is
 * checked the same way over its own three types.
 */
package app.providers

import browserlauncher.IndexedFactory
import com.braze.ui.actions.UriAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import patterns.RegexPattern
import uielements.CapitalizationMode

class ProviderFactoryTest {
    private fun invoke(type: Int) = ProviderFactory(type).invoke()

    @Test
    fun forwardingSelectorsReturnTheirSuppliersValues() {
        assertEquals(listOf("NewsfeedAction.a", "UriAction.h", "BannerJavascriptInterface.d", "ContentCardsFragment.n", "BrazeContentCardsManager.a"),
            listOf(0, 1, 14, 25, 27).map(::invoke))
        // Types 0 through 27 minus the throwing 20 are 27 values; 21 of them return a String and
        // the other six build non-string objects.
        assertEquals(21, ((0..27) - 20).filter { invoke(it) is String }.size)
        assertEquals("com.stripe.android.financialconnections.model.Balance.Type", (invoke(7) as KSerializer<*>).descriptor.serialName)
        assertEquals(listOf("UriAction.k: u", "UriAction.e: u", "UriAction.c: u"), (0..2).map { UriActionProvider(UriAction("u"), it).invoke() })
    }

    @Test
    fun builtValuesAndTheThrowingSelector() {
        assertEquals("application/json; charset=utf-8", (invoke(5) as MediaType).mediaType)
        assertEquals(listOf(Unit, 1), listOf(invoke(11), (invoke(19) as IndexedFactory).index))
        assertEquals("CardScanEventsReporter not provided", assertThrows(IllegalStateException::class.java) { invoke(20) }.message)
        // The pattern accepts exactly six digits: "012345" matches, while the five-digit and
        // seven-digit strings do not.
        assertEquals(listOf(true, false, false), listOf("012345", "12345", "1234567").map { (invoke(28) as RegexPattern).regex.matches(it) })
        // Type -1 lies outside the numbered range yet still returns a serializer, here one that
        // decodes "sentences" into CapitalizationMode.
        @Suppress("UNCHECKED_CAST")
        val capitalization = invoke(-1) as KSerializer<CapitalizationMode>
        assertEquals(CapitalizationMode.Sentences, Json.decodeFromString(capitalization, "\"sentences\""))
    }
}
