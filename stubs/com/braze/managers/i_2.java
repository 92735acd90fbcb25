// Stand-in for Braze's internal manager i_2: each static method builds its log message from its arguments.
package com.braze.managers;

public class i_2 {
    public static String a(i_2 manager, String second) {
        return "i_2.a: " + manager + ", " + second;
    }
}
