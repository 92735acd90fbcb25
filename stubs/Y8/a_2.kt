// Stands in for the Compose runtime lambdas shipped as Y8.a_2: kind 20 is SnapshotStateObserver's sendNotifications.
package Y8

class a_2(private val captured: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 20) {
            val observer = captured as f0.r_2
            do observer.d() while (observer.c())
        }
    }
}
