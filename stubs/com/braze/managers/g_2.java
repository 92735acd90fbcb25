// Stand-in for Braze's internal manager g_2: each static method builds its log message from its arguments.
package com.braze.managers;

import android.view.View;

public class g_2 {
    public static String a(String first, View view) {
        return "g_2.a: " + first + ", " + view;
    }

    public static String a(d_2 manager, String second) {
        return "g_2.a: " + manager + ", " + second;
    }
}
