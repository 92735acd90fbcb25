// Stands in for the payments SDK's content of a composable (ob.u_2, shipped name) that a restart lambda hands back.
package ob

class u_2
