// Stand-in for Firebase's FirebaseApp under its renamed name, and for the kinds of its registrar's app-info values.
package core

class CoreApp(@JvmField val name: String)

/** 0 target SDK, 1 min SDK, 2 form factor, 3 installer. */
class AppInfoType(@JvmField val kind: Int)
