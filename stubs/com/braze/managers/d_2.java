// Stand-in for Braze's internal manager d_2.
package com.braze.managers;

public class d_2 {
}
