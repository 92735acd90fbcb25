// Stands in for Compose runtime's Composer under its shipped name: the short names forward to the full ones.
package V;

import androidx.compose.runtime.CompositionLocal;

public interface q_2 extends androidx.compose.runtime.Composer {
    default boolean z() {
        return getSkipping();
    }

    default void Q() {
        skipToGroupEnd();
    }

    default void W(int key) {
        startReplaceGroup(key);
    }

    default void p(boolean isNode) {
        endReplaceGroup();
    }

    default Object K() {
        return rememberedValue();
    }

    default void h0(Object value) {
        updateRememberedValue(value);
    }

    default boolean h(Object value) {
        return changed(value);
    }

    default Object j(CompositionLocal local) {
        return consume(local);
    }

    /** changedInstance. */
    default boolean f(Object value) {
        return changed(value);
    }

    default Object l() {
        return getCurrentCompositionLocalMap();
    }

    /** startReusableNode: opens the node's group (Compose's node key 125), closed by p(true). */
    default void a0() {
        startReplaceGroup(125);
        record("startReusableNode");
    }

    /** createNode: the node the factory makes. */
    default void k(kotlin.jvm.functions.Function0<?> factory) {
        record("createNode", factory.invoke());
    }

    /** useNode. */
    default void k0() {
        record("useNode");
    }
}
