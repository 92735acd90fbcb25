package integrity

import android.content.Context

/** An integrity-check client for the [environment] it runs in. */
class IntegrityClient(val environment: Environment) {
    class Environment(val application: Context)
}
