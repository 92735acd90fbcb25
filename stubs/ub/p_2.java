// Stands in for a payments-SDK UI event under its shipped name.
package ub;

public class p_2 {
}
