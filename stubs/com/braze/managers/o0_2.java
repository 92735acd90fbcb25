// Stand-in for Braze's internal manager o0_2.
package com.braze.managers;

public class o0_2 {
}
