// Stand-in for Firebase's FirebaseCommonRegistrar: a() makes a value safe for the user-agent string.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
