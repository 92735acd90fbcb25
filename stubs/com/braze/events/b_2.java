// Stand-in for Braze's internal event manager b_2: each static method builds its log message from its arguments.
package com.braze.events;

import java.util.Set;

public class b_2 {
    public static String a(Class<?> eventClass, Set<?> subscribers) {
        return "b_2.a: " + eventClass.getName() + ", " + subscribers.size();
    }
}
