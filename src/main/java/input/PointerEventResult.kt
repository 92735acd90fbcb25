package input

import polynomial.Polynomial
import sparse.LongSparseMap

/** The pointer changes of an input event (by pointer id), with the event. */
class PointerEventResult(@JvmField val changes: LongSparseMap, @JvmField val event: Polynomial)
