// Stand-in for Braze's internal manager b_2: each static method builds its log message from its argument.
package com.braze.managers;

public class b_2 {
    public static String a(b_2 value) {
        return "b_2.a: " + value;
    }
}
