// Stands in for Kotlin's Function0 under the name the app.callbacks files use; it is also a Jd.a_2.
package Jd;

public interface Function0 extends a_2 {
}
