/*
 * Tests TaskCallable under Robolectric: built from a target and a kind, it returns on invoke
 * something built from or read off the target. It covers the layout-binding kinds for the
 * challenge and card scan activities, the card metadata kind that picks a remote or fallback
 * source by the publishable key, and a table of forwarding kinds checked by type or value. The
 * metadata test resets PublishableKeyConfig.cached and the stored preferences between steps,
 * because the cached config takes precedence over the stored one.
 */
package dispatch

import accountform.AccountFormModel
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import app.payment.callbacks.GooglePayLauncherArgs
import app.payment.model.CheckoutStatus
import app.payment.model.GooglePayConfig
import app.payment.model.GooglePayEnvironment
import cardscan.CardScanViews
import challenge.ChallengeSubmitViews
import challengehost.ChallengeHost
import com.braze.enums.CardKey
import com.google.android.gms.wallet.Wallet
import com.olo.olopay.internal.googlepay.GooglePayLauncherActivity
import com.evdatra.loyalty.R
import com.stripe.android.networking.PaymentAnalyticsEvent.*
import com.stripe.android.ui.core.cardscan.CardScanActivity
import fallback.FallbackSource
import keyconfig.ConfigStore
import keyconfig.PublishableKeyConfig
import kotlinx.coroutines.flow.MutableStateFlow
import metadata.CardMetadataModule
import metadata.CardMetadataRepository
import metadata.RemoteMetadataSource
import navigation.*
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wallet.LauncherFactory
import walletrepo.WalletClientSource
import walletrepo.WalletRepository
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TaskCallableAndroidTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun bindsTheChallengeAndCardScanLayouts() {
        // Kind 16 binds the challenge layout; progressBar must be the view under R.id.progress_bar
        // in the same root.
        val challenge = TaskCallable(Robolectric.buildActivity(ChallengeHost::class.java).get(), 16).invoke() as ChallengeSubmitViews
        assertSame(challenge.progressBar, challenge.root.findViewById(R.id.progress_bar))
        assertTrue(TaskCallable(Robolectric.buildActivity(CardScanActivity::class.java).get(), 19).invoke() is CardScanViews)
    }

    @Test
    fun wiresCardMetadataFromThePublishableKey() {
        // A fresh module per build keeps each build's logged events apart.
        fun build(): Pair<CardMetadataModule, CardMetadataRepository> {
            val module = CardMetadataModule(context, setOf("usage"), setOf("token"))
            return module to TaskCallable(module, 27).invoke() as CardMetadataRepository
        }
        val prefs = ConfigStore(context).prefs
        // Cleared so the key comes from the preferences.
        PublishableKeyConfig.cached = null
        // commit writes synchronously, so the build below reads both values.
        prefs.edit().putString("key_publishable_key", "pk_test_1").putString("key_account_id", "acct_1").commit()
        val (module, repository) = build()
        val remote = repository.source as RemoteMetadataSource
        assertEquals("pk_test_1", remote.options.apiKey)
        // Reading the stored key also fills the static cache, account id included.
        assertEquals("acct_1", PublishableKeyConfig.cached?.stripeAccountId)
        // One event per build: available, with the key.
        assertEquals(listOf(CardMetadataPublishableKeyAvailable to "pk_test_1"), module.loggedEvents)
        // The cached config wins over the stored one.
        prefs.edit().putString("key_publishable_key", "pk_test_2").commit()
        assertEquals("pk_test_1", (build().second.source as RemoteMetadataSource).analyticsFactory.publishableKey)

        PublishableKeyConfig.cached = null
        prefs.edit().clear().commit()
        val (unkeyed, fallback) = build()
        // With no key anywhere, the repository falls back.
        assertTrue(fallback.source is FallbackSource)
        // The unavailable event carries pk_undefined.
        assertEquals(listOf(CardMetadataPublishableKeyUnavailable to "pk_undefined"), unkeyed.loggedEvents)
    }

    @Test
    fun forwardingKindsReachTheirTargets() {
        val launcher = Robolectric.buildActivity(GooglePayLauncherActivity::class.java).get()
        val settings = GooglePayConfig(GooglePayEnvironment.Test, "merchant", "US")
        // The args are set before kind 1 reads them.
        launcher.c = GooglePayLauncherActivity.Args(settings, GooglePayLauncherArgs(500, CheckoutStatus.Final, "Total"))
        val factory = TaskCallable(launcher, 1).invoke() as LauncherFactory
        // The factory's client provider keeps the same config instance.
        assertSame(settings, factory.clientProvider.config)

        val resolved = ResolveInfo().apply { activityInfo = ActivityInfo().apply { name = "a.Viewer" } }
        // Each pair is a kind and its target; every one must return a String.
        val braze = listOf(
            0 to com.braze.requests.m("https://braze.test"), 2 to com.braze.requests.util.b_2(30), 3 to com.braze.storage.e0_2("cards"),
            4 to CardKey.VIEWED, 5 to mapOf("k" to "v").entries.first(), 8 to com.braze.triggers.actions.f_2("t1"),
            9 to arrayOf(File("/tmp/a")), 10 to com.braze.triggers.actions.h_2("t1"), 11 to JSONArray("[1]"),
            12 to com.braze.ui.BrazeWebViewClient("https://braze.test"), 13 to resolved,
            20 to com.braze.events.ContentCardsUpdatedEvent(2), 26 to com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper(),
        )
        for ((kind, target) in braze) assertTrue("kind $kind", TaskCallable(target, kind).invoke() is String)

        // Kind 6 wraps a serializers module in a JsonSerializerHolder.
        assertTrue(TaskCallable(kotlinx.serialization.modules.EmptySerializersModule(), 6).invoke() is serialization.JsonSerializerHolder)
        // Kind 7 returns null when a dependency is present and throws NullPointerException when it
        // is null.
        assertNull(TaskCallable(host.HostComponent("dependency"), 7).invoke())
        assertThrows(NullPointerException::class.java) { TaskCallable(host.HostComponent(null), 7).invoke() }
        val types = mutableListOf<String>()
        // Kind 15 reports the us_bank_account type to the callback.
        TaskCallable(AccountFormModel { types += it }, 15).invoke()
        assertEquals(listOf("us_bank_account"), types)
        // The source holds a lambda that builds a payments client.
        val source = WalletClientSource({ Wallet.getPaymentsClient(context, Wallet.WalletOptions(3)) }, GooglePayEnvironment.Test)
        assertNotNull((TaskCallable(source, 17).invoke() as WalletRepository).client)
        val navigator = ScreenNavigator()
        // Kind 18 leaves the navigator at Route.INITIAL.
        TaskCallable(FlowCoordinator { navigator }, 18).invoke()
        assertEquals(Route.INITIAL, navigator.route.value)
        assertEquals(5, TaskCallable(sources.ValueSource { 5 }, 21).invoke())
        // Kind 23 reads the state flow's current value.
        assertEquals("state", TaskCallable(routes.CheckoutViewModel(MutableStateFlow("state")), 23).invoke())
        assertEquals("controller", TaskCallable(elements.FieldGroup("controller"), 24).invoke())
        assertEquals("content", TaskCallable(display.DisplayState("content"), 28).invoke())
        // A Long kind is accepted as well: 250L reads the source's value.
        assertEquals("value", TaskCallable(values.SourceValue("value"), 250L).invoke())
    }
}
