package collect;

import java.util.Collections;
import java.util.Map;

/** Kotlin's empty map (kotlin.collections.EmptyMap) under the name this code uses. */
public final class EmptyMap {
    public static final Map<Object, Object> INSTANCE = Collections.emptyMap();

    private EmptyMap() {}
}
