package app.compose

/** Kind 1, the one the tree makes: composes the held content in a sheet. */
class ValueContent(val value: Function3<Any?, Any?, Any?, Any?>, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = value.invoke(null, composer, changed)
}
