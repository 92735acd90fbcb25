package app.compose

/** Kind 1, the one the tree makes: composes the held content in a sheet. */
class ValueContent(val value: Jd.e_2, val kind: Int) : Jd.d_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? = value.invoke(null, composer, changed)
}
