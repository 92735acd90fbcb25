// Stands in for a payments-SDK error under its shipped name.
package oc

class d_2(message: String) : Exception(message)
