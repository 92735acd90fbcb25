// Stand-in for Firebase Messaging's request deduplicator: the requests in flight (b), by name.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class RequestDeduplicator {
    public final Map<String, Task<?>> b = new HashMap<>();
}
