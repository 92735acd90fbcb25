// Stand-in for Braze's internal manager y_2: each static method builds its log message from its argument.
package com.braze.managers;

public class y_2 {
    public static String b(com.braze.models.dust.e_2 value) {
        return "y_2.b: " + value;
    }

    public static String a(com.braze.models.dust.d_2 value) {
        return "y_2.a: " + value;
    }

    public static String a(String first, y_2 manager) {
        return "y_2.a: " + first + ", " + manager;
    }
}
