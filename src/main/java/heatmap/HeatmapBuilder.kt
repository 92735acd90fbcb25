package heatmap

import gradient.HeatmapGradient

/** The settings a heatmap tile provider is built from. */
class HeatmapBuilder {
    var radius: Int = 0
    var gradient: HeatmapGradient? = null
    var opacity: Double = 0.0
    var maxIntensity: Double = 0.0
    var points: ArrayList<*>? = null
}
