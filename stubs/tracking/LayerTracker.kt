// Stand-in for Compose UI's ChildLayerDependenciesTracker (renamed tracking.LayerTracker)
package tracking

/** The child layers drawn into a layer: one in [layer], more in [layerSet]; the old ones while recording. */
class LayerTracker {
    var layer: Any? = null
    var oldLayer: Any? = null
    var layerSet: Any? = null
    var oldLayerSet: Any? = null
    var tracking = false
}
