package app.selmenix

/** A verification response: whether it succeeded (c) and whether it was an error (e). */
class e2_2(@JvmField val c: Boolean, @JvmField val e: Boolean)
