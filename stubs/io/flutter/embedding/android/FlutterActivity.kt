// Stand-in for Flutter's FlutterActivity: on create it makes an engine and hands it to configureFlutterEngine; on destroy it destroys the engine.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    /** The activity's delegate: plain state. */
    @JvmField var delegate: FlutterActivityAndFragmentDelegate? = null
    lateinit var flutterEngine: FlutterEngine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate = FlutterActivityAndFragmentDelegate()
        flutterEngine = FlutterEngine(this)
        configureFlutterEngine(flutterEngine)
    }

    override fun onDestroy() {
        flutterEngine.destroy()
        super.onDestroy()
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}
}

/** isFlutterEngineFromHost is true for an engine that the host provided. */
class FlutterActivityAndFragmentDelegate {
    var isFlutterEngineFromHost = false
}
