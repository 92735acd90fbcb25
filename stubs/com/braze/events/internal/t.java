// Stand-in for Braze's internal event t.
package com.braze.events.internal;

public class t {
}
