// Stands in for Kotlin's Function0 under its shipped name.
package Jd;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
