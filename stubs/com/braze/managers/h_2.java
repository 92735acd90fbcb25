// Stand-in for Braze's internal manager h_2: each static method builds its log message from its argument.
package com.braze.managers;

public class h_2 {
    public static String a(h_2 value) {
        return "h_2.a: " + value;
    }
}
