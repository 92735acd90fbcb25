// Stands in for Compose runtime's MutableState under its shipped name; it is a readable State too.
package V

interface b0_2 : state.ReadableState {
    override var value: Any?
}
