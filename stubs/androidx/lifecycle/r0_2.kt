// Stand-in for androidx.lifecycle's ViewModelProvider.Factory under its shipped name r0_2.
package androidx.lifecycle

interface r0_2 : ViewModelProvider.Factory
