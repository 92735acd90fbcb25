// Stands in for Compose runtime's MutableState under its shipped name.
package V

interface b0_2 {
    var value: Any?
}
