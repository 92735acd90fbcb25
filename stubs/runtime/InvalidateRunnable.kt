// Stand-in for Compose's merged invalidation lambda that a GraphicsLayer holds (renamed runtime.InvalidateRunnable)
package runtime

class InvalidateRunnable(val target: Any?, val kind: Int)
