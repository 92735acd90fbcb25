// Stand-in for androidx.lifecycle.ViewModel under its shipped name p0_2.
package androidx.lifecycle

abstract class p0_2 : ViewModel()
