// Stand-in for Braze's internal model g_2: each static method builds its log message from its arguments.
package com.braze.models;

import org.json.JSONArray;

public class g_2 {
    public static String a(Object value, JSONArray array) {
        return "g_2.a: " + value + ", " + array;
    }
}
