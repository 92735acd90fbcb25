// Stand-in for androidx.lifecycle's ProcessLifecycleOwner: its counters (a started, b resumed), flags (c pause sent, d stop sent) and registry (f).
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry();
}
