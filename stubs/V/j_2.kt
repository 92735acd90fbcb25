// Stands in for Compose runtime's RememberObserverHolder under its shipped name.
package V

class j_2
