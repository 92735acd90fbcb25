// Stand-in for Braze's internal manager s0_2: each static method builds its log message from its argument.
package com.braze.managers;

import com.braze.events.internal.t;

public class s0_2 {
    public static String a(o0_2 value) {
        return "s0_2.a: " + value;
    }

    public static String a(t value) {
        return "s0_2.a: " + value;
    }

    public static String a(t event, o0_2 manager) {
        return "s0_2.a: " + event + ", " + manager;
    }
}
