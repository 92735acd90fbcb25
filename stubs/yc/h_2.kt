// Stands in for the payments SDK's content of a composable (yc.h_2, shipped name) that a restart lambda hands back.
package yc

class h_2
