package app.providers

import browserlauncher.IndexedFactory
import com.braze.ui.actions.UriAction
import kotlinx.serialization.KSerializer
import okhttp3.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import patterns.RegexPattern
import uielements.CapitalizationMode

class ProviderFactoryTest {
    private fun invoke(type: Int) = ProviderFactory(type).invoke()

    @Test
    fun forwardingSelectorsReturnTheBrazeAndStripeSuppliers() {
        val braze = mapOf(
            0 to "NewsfeedAction.a", 1 to "UriAction.h", 2 to "UriAction.m", 3 to "UriAction.l", 4 to "UriAction.b",
            6 to "BrazeActionParser.e", 10 to "BaseBrazeActionStep.runOnUser.a", 12 to "BannerJavascriptInterface.g",
            13 to "BannerJavascriptInterface.f", 14 to "BannerJavascriptInterface.d", 15 to "DefaultBannerWebViewClientListener.b",
            16 to "DefaultBannerWebViewClientListener.c", 17 to "DefaultBannerWebViewClientListener.f",
            18 to "DefaultBannerWebViewClientListener.a", 21 to "BrazeContentCardUtils.a", 22 to "ContentCardsFragment.t",
            23 to "ContentCardsFragment.s", 24 to "ContentCardsFragment.q", 25 to "ContentCardsFragment.n",
            26 to "ContentCardAdapter.b", 27 to "BrazeContentCardsManager.a",
        )
        braze.forEach { (type, message) -> assertEquals(message, invoke(type)) }
        assertEquals("com.stripe.android.financialconnections.model.Balance.Type", (invoke(7) as KSerializer<*>).descriptor.serialName)
        assertTrue(invoke(8) is KSerializer<*> && invoke(9) is KSerializer<*>)
        assertEquals(Unit, invoke(11))
        assertEquals(listOf("UriAction.k: u", "UriAction.e: u", "UriAction.c: u"), (0..2).map { UriActionProvider(UriAction("u"), it).invoke() })
    }

    @Test
    fun builtValuesAndTheThrowingSelector() {
        assertEquals("application/json; charset=utf-8", (invoke(5) as MediaType).mediaType)
        assertEquals(1, (invoke(19) as IndexedFactory).index)
        assertNotSame(invoke(19), invoke(19))
        assertEquals("CardScanEventsReporter not provided", assertThrows(IllegalStateException::class.java) { invoke(20) }.message)
        val sixDigits = (invoke(28) as RegexPattern).regex
        assertTrue(sixDigits.matches("012345"))
        assertFalse(sixDigits.matches("12345") || sixDigits.matches("1234567"))
        val capitalization = invoke(-1) as KSerializer<*>
        assertEquals("com.stripe.android.ui.core.elements.Capitalization", capitalization.descriptor.serialName)
        assertEquals(listOf("none", "characters", "words", "sentences"), (0..3).map { capitalization.descriptor.getElementName(it) })
        assertEquals(CapitalizationMode.Sentences, kotlinx.serialization.json.Json.decodeFromString(capitalization, "\"sentences\""))
    }
}
