// Stand-in for androidx.lifecycle's Lifecycle.State under its shipped name t.
package androidx.lifecycle

typealias t = Lifecycle.State
