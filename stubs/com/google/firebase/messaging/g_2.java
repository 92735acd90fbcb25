// Stand-in for Firebase Messaging's intent service g_2: a() finishes an intent's task.
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final List<Intent> finished = new ArrayList<>();

    public void a(Intent intent) {
        finished.add(intent);
    }
}
