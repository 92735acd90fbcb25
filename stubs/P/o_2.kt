// Stands in for Compose foundation's text inclusion strategy under its shipped name: its mode (5 is any overlap).
package P

class o_2(@JvmField val a: Int)
