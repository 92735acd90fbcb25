// Stands in for Compose runtime's ComposableLambdaImpl under its shipped name: a composable block run inside its own group.
package d0

import androidx.compose.runtime.Composer

class d_2(val tracked: Boolean, val key: Int, val block: Any) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).startReplaceGroup(key)
        val result = (block as Function2<Any?, Any?, Any?>).invoke(composer, changed)
        composer.endReplaceGroup()
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).startReplaceGroup(key)
        val result = (block as Function3<Any?, Any?, Any?, Any?>).invoke(argument, composer, changed)
        composer.endReplaceGroup()
        return result
    }
}
