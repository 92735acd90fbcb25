// Stand-in for Braze's AttributionData log lambdas: each static method builds its log message from its argument.
package com.braze.models.outgoing;

import org.json.JSONException;

public class AttributionData {
    public static String a(JSONException value) {
        return "AttributionData.a: " + value;
    }
}
