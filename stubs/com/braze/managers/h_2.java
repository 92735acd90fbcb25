// Stand-in for Braze's internal manager h_2: each static method builds its log message from its argument.
package com.braze.managers;

public class h_2 {
    public static String a(h_2 value) {
        return "h_2.a: " + value;
    }

    public static String a(String first, com.braze.models.Banner banner) {
        return "h_2.a: " + first + ", " + banner;
    }

    public static String a(h_2 manager, java.util.List<?> list) {
        return "h_2.a: " + manager + ", " + list;
    }
}
