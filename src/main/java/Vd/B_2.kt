package Vd

import kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines' CoroutineScope under the name the shipped code uses. */
interface B_2 : CoroutineScope
