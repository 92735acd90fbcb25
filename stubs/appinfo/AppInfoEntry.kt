// Stand-in for Firebase's LibraryVersion under its renamed name: one app-info name and value.
package appinfo

data class AppInfoEntry(val name: String, val value: String)
