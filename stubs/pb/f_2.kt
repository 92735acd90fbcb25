// Stands in for Link verification's events and state under their shipped names: an event (f_2), its success (e_2), and the state (C_2) saying whether it is loading (b).
package pb

open class f_2

class e_2 : f_2()

class C_2(@JvmField val b: Boolean)
