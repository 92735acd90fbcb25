// Stand-in for Braze's internal model o_2.
package com.braze.models;

public class o_2 {
}
