package serializers;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** kotlinx.serialization's enum serializer factory under the name the providers give it. */
public final class EnumSerializers {
    /** Each value's serial name is the name at its position; each entry's annotations likewise. */
    public static <T extends Enum<T>> KSerializer<T> create(String serialName, T[] values, String[] names, Annotation[][] entryAnnotations) {
        return EnumsKt.createMarkedEnumSerializer(serialName, values, names, entryAnnotations);
    }
}
