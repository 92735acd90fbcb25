// Stand-in for Braze's internal manager a0_2: each static method builds its log message from its argument.
package com.braze.managers;

public class a0_2 {
    public static String a(a0_2 value) {
        return "a0_2.a: " + value;
    }
}
