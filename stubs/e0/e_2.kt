// Stands in for Compose runtime's SaveableHolder under its shipped name: the registry (c) that says what can be saved.
package e0

class e_2(@JvmField val c: b_2.Registry?)
