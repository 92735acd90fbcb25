// Stand-in for Braze's internal event type (R8 name e_2).
package com.braze.events;

public class e_2 {
}
