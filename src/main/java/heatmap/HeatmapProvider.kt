package heatmap

import gradient.HeatmapGradient

/** The heatmap tile provider's defaults. */
object HeatmapProvider {
    /** Green (102, 225, 0) from 0.2 up to red (255, 0, 0) at 1. */
    @JvmField
    val defaultGradient = HeatmapGradient(intArrayOf(0xFF66E100.toInt(), 0xFFFF0000.toInt()), floatArrayOf(0.2f, 1f))
}
