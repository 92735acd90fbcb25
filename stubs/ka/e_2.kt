// Stands in for the payments SDK's content of a composable (ka.e_2, shipped name) that a restart lambda hands back.
package ka

class e_2
