// Stand-in for Braze's internal outgoing model g_2: each static method builds its log message from its argument.
package com.braze.models.outgoing;

import com.braze.enums.DeviceKey;

public class g_2 {
    public static String a(DeviceKey value) {
        return "g_2.a: " + value;
    }
}
