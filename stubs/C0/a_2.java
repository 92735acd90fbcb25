// Stands in for Compose UI's InlineClassHelper under the shipped name a_2: b throws an IllegalStateException.
package C0;

public final class a_2 {
    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
