package heatmapoptions

import gradient.HeatmapGradient

/** The heatmap builder's setters as the heatmap code calls them. */
interface HeatmapOptions {
    fun setOpacity(opacity: Double)

    fun setRadius(radius: Int)

    fun setGradient(gradient: HeatmapGradient)

    fun setPoints(points: ArrayList<*>)

    fun setMaxIntensity(maxIntensity: Double)
}
