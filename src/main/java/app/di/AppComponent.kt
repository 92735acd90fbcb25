package app.di

import app.core.AppEvents
import app.core.AppState
import app.inject.InstanceProvider
import javax.inject.Provider

/** How the app's clients are configured; a sign-up code is one of the club codes it lists. */
class ClientConfig(val clubCodes: Set<String>)

/** Checks a club sign-up against the client config. */
class ClubSetupValidator(val clientConfig: ClientConfig) {
    fun verifyDuringSignUp(code: String): Boolean = code.trim().uppercase() in clientConfig.clubCodes
}

fun interface ClientFactory {
    fun create(config: ClientConfig): Any
}

/** The app's object graph: the shared state and events, and providers of what the view models use. */
class AppComponent(
    val appState: AppState,
    val appEvents: AppEvents,
    val savedState: Any?,
    val serviceProvider: Provider<Any>,
    val analyticsProvider: Provider<Any>,
    val storeProvider: Provider<Any>,
    val clientFactoryProvider: Provider<ClientFactory>,
    val paymentFactory: InstanceProvider,
    private val repository: Any,
    private val userStore: Any,
    private val validator: ClubSetupValidator,
) {
    fun repository(): Any = repository

    fun userStore(): Any = userStore

    fun clubSetupValidator(): ClubSetupValidator = validator
}
