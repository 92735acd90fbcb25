// Stand-in for Play services' Task (com.google.android.gms.tasks).
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
}
