// Stands in for Kotlin's FunctionReferenceImpl under its shipped name j_2: a bound function reference (arity, flags, owner, receiver, name, signature).
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;

public class j_2 extends CallableReference {
    private final int arity;

    public j_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    @Override
    protected KCallable computeReflected() {
        return this;
    }
}
