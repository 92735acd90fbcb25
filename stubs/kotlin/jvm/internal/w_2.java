// Stands in for Kotlin's Ref.ObjectRef under its shipped name w_2: a captured variable's holder.
package kotlin.jvm.internal;

public class w_2 {
    public Object element;
}
