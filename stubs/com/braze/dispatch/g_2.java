// Stand-in for Braze's internal dispatch g_2: its static method builds its log message from its argument.
package com.braze.dispatch;

import com.braze.storage.z_2;

public class g_2 {
    public static String a(z_2 value) {
        return "g_2.a: " + value;
    }
}
