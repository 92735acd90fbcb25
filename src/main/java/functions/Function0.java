package functions;

/** Kotlin's Function0 under the name the providers give it; it is also a Jd.Function0. */
public interface Function0 extends Jd.Function0 {
}
