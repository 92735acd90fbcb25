/*
 * Holds one static list of the primitive, array and object classes that an Android Bundle can
 * store as values, built once when the class loads.
 */
package app.bundle;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import collections.ArrayCollectionsKt;

public abstract class BundleTypes {
    /**
     * Primitives are listed by their TYPE classes, so wrapper classes such as Boolean.class or
     * Integer.class are not in the list and would not match it.
     */
    public static final List supportedTypes = ArrayCollectionsKt.listOf(new Class[]{Boolean.TYPE, boolean[].class, Double.TYPE, double[].class, Integer.TYPE, int[].class, Long.TYPE, long[].class, String.class, String[].class, Binder.class,
            Bundle.class, Byte.TYPE, byte[].class, Character.TYPE,
            char[].class, CharSequence.class, CharSequence[].class,
            ArrayList.class, Float.TYPE, float[].class, Parcelable.class, Parcelable[].class, Serializable.class, Short.TYPE, short[].class,
            SparseArray.class, Size.class, SizeF.class
    });
}
