// Stand-in for Braze's internal manager r_2: each static method builds its log message from its argument.
package com.braze.managers;

public class r_2 {
    public static String a(r_2 value) {
        return "r_2.a: " + value;
    }
}
