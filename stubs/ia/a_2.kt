// Stands in for the payments SDK's composable body built from typography tokens, under its shipped name.
package ia

import kotlinx.coroutines.CoroutineScope

class a_2(
    val tokens: app.parcel.TypographyTokens,
    val scope: CoroutineScope,
    val first: Function1<Any?, Any?>,
    val second: Function1<Any?, Any?>,
    val third: Function1<Any?, Any?>,
    val fourth: Function1<Any?, Any?>
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as androidx.compose.runtime.Composer).record("ia.a_2", tokens)
        return Unit
    }
}
