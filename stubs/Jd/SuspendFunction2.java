// Stands in for Kotlin's Function2 under the name the app.callbacks files use; it is also a Jd.d_2.
package Jd;

public interface SuspendFunction2 extends d_2 {
}
