// Stands in for Kotlin's Function2 under its shipped name.
package Jd;

public interface d_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
