// Stands in for Navigation's NavBackStackEntry under its shipped name: h is its state part (app.navigation.NavBackStackEntry), b its destination.
package g2

class i_2(@JvmField val h: app.navigation.NavBackStackEntry) {
    val b: routing.Destination? get() = h.destination
}
