// Stand-in for androidx.core.os.bundleOf (core-ktx).
@file:JvmName("BundleKt")

package androidx.core.os

import android.os.Bundle

fun bundleOf(): Bundle = Bundle()
