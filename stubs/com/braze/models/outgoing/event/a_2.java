// Stand-in for Braze's internal outgoing event a_2: each static method builds its log message from its argument.
package com.braze.models.outgoing.event;

public class a_2 {
    public static String b(com.braze.models.o_2 value) {
        return "a_2.b: " + value;
    }
}
