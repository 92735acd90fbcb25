// Stand-in for Flutter's FlutterActivity: on create it makes an engine and hands it to configureFlutterEngine; on destroy it destroys the engine.
package Oc

import Pc.FlutterEngine
import android.app.Activity
import android.os.Bundle

open class FlutterActivity : Activity() {
    /** The activity's delegate: plain state. */
    @JvmField var b: FlutterActivityDelegate? = null
    lateinit var flutterEngine: FlutterEngine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = FlutterActivityDelegate(FlutterEngineSource())
        flutterEngine = FlutterEngine(this)
        configureFlutterEngine(flutterEngine)
    }

    override fun onDestroy() {
        flutterEngine.destroy()
        super.onDestroy()
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}
}

class FlutterActivityDelegate(@JvmField val b: FlutterEngineSource)

/** Where the engine came from: g is true for an engine that the host provided. */
class FlutterEngineSource {
    @JvmField var g = false
}
