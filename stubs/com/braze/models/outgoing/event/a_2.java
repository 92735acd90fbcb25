// Stand-in for Braze's internal outgoing event a_2: each static method builds its log message from its argument.
package com.braze.models.outgoing.event;

public class a_2 {
    public static String b(com.braze.models.o_2 value) {
        return "a_2.b: " + value;
    }

    public static String n(String first, String second) {
        return "a_2.n: " + first + ", " + second;
    }

    public static String j(String first, String second) {
        return "a_2.j: " + first + ", " + second;
    }

    public static String l(String first, String second) {
        return "a_2.l: " + first + ", " + second;
    }

    public static String b(String first, String second) {
        return "a_2.b: " + first + ", " + second;
    }

    public static String r(String first, String second) {
        return "a_2.r: " + first + ", " + second;
    }

    public static String b(String first, com.braze.enums.h_2 value) {
        return "a_2.b: " + first + ", " + value;
    }

    public static String b(String first, String[] values) {
        return "a_2.b: " + first + ", " + String.join(", ", values);
    }
}
