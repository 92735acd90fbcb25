// Stands in for the payments SDK's content of a composable (ia.e_2, shipped name) that a restart lambda hands back.
package ia

class e_2
