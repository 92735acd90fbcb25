// Stands in for the payments SDK's content of a composable (la.t, shipped name) that a restart lambda hands back.
package la

class t
