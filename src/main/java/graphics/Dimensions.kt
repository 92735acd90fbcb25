package graphics

import geometry.Extent

/** A packed size (width in the high, height in the low 32 bits, as float bits). */
class Dimensions(packed: Long) : Extent(packed)
