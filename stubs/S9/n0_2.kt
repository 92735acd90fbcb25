// Stands in for a payments-SDK UI value under its shipped name.
package S9

class n0_2
