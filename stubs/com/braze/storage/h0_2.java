// Stand-in for Braze's storage class h0_2: its log-message lambda a builds its message from its key.
package com.braze.storage;

public class h0_2 {
    public static String a(h0_2 storage, String key) {
        return "h0_2.a: " + key;
    }
}
