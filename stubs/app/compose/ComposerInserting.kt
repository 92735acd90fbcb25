// Stand-in for Compose runtime's ComposerImpl.inserting field under its shipped name S, as this package's content lambdas read it.
package app.compose

val V.q_2.S: Boolean
    get() = inserting
