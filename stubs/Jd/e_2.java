// Stands in for Kotlin's Function3 under its shipped name.
package Jd;

public interface e_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
