// Stand-in for Braze's internal manager i0_2: each static method builds its log message from its argument.
package com.braze.managers;

public class i0_2 {
    public static String a(com.braze.models.push.a_2 value) {
        return "i0_2.a: " + value;
    }
}
