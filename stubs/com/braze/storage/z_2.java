// Stand-in for Braze's internal storage z_2.
package com.braze.storage;

public class z_2 {
}
