// Stands in for Navigation's NavBackStackEntry under its shipped name: h is its state part (app.navigation.NavBackStackEntry).
package g2

class i_2(@JvmField val h: app.navigation.NavBackStackEntry)
