// Stand-in for Firebase Messaging's bind request: the intent (a) and the task it completes (b).
package com.google.firebase.messaging;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public class BindRequest {
    public final Intent a;
    public final TaskCompletionSource b = new TaskCompletionSource();

    public BindRequest(Intent intent) {
        this.a = intent;
    }
}
