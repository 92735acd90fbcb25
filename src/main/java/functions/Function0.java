package functions;

/** Kotlin's Function0 under the name the providers give it. */
public interface Function0 extends kotlin.jvm.functions.Function0 {
}
