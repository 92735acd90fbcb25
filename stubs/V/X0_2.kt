// Stands in for Compose runtime's State under its shipped name X0_2.
package V

typealias X0_2 = state.ReadableState
