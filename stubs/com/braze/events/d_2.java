// Stand-in for Braze's internal event d_2, a kind of e_2.
package com.braze.events;

public class d_2 extends e_2 {
}
