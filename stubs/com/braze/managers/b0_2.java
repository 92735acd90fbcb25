// Stand-in for Braze's internal manager b0_2: each static method builds its log message from its argument.
package com.braze.managers;

import com.google.android.gms.tasks.Task;

public class b0_2 {
    public static String a(Task<?> value) {
        return "b0_2.a: " + value;
    }
}
