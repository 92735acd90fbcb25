// Stands in for the payments SDK's content of a composable (ja.u_2, shipped name) that a restart lambda hands back.
package ja

class u_2
