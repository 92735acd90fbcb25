// Stand-in for Flutter's FlutterPlugin under its renamed name: the engine attaches and detaches the plugins registered with it.
package plugins

interface EnginePlugin {
    fun onAttachedToEngine(binding: EngineBinding)

    fun onDetachedFromEngine(binding: EngineBinding)
}
