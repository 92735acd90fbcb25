// Stands in for a plugin's event responder under its shipped name: the events handed to it.
package x

class C_2 {
    val events = ArrayList<Any?>()
}
