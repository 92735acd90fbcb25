// Stand-in for Braze's internal manager z_2: each static method builds its log message from its argument.
package com.braze.managers;

import java.util.LinkedHashSet;

public class z_2 {
    public static String a(LinkedHashSet<String> value) {
        return "z_2.a: " + value;
    }
}
