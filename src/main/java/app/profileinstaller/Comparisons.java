/*
 * Kotlin's compareValues for Java callers: null sorts first, otherwise natural order.
 */
package app.profileinstaller;

import kotlin.comparisons.ComparisonsKt;

public final class Comparisons {
    public static <T extends Comparable<?>> int compareValues(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
