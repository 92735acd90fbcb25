package gradient

/** A heatmap's colour gradient: colors[i] starts at startPoints[i] of the intensity range [0, 1]. */
class HeatmapGradient(@JvmField val colors: IntArray, @JvmField val startPoints: FloatArray)
