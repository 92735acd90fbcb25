package app.fontscale

/** Converts font sizes between sp and dp. */
interface FontScaleConverterBase {
    fun convertSpToDp(sp: Float): Float

    fun convertDpToSp(dp: Float): Float
}
