// Stand-in for Firebase Messaging's request deduplicator w_2: the requests in flight (b), by name.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class w_2 {
    public final Map<String, Task<?>> b = new HashMap<>();
}
