// Stands in for the payments SDK's content of a composable (h2.o_2, shipped name) that a restart lambda hands back.
package h2

class o_2
