// Stand-in for a Firebase component made on the app with its background and blocking executors.
package background

import core.CoreApp
import java.util.concurrent.Executor

class BackgroundComponent(@JvmField val app: CoreApp, @JvmField val first: Executor, @JvmField val second: Executor)
