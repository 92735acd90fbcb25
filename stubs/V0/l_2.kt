// Stands in for the payments SDK's UI helpers under their shipped name: the base of link button styles, the text field's input check, and kotlinx.serialization's buildSerialDescriptor merged into it.
package V0

import app.callbacks.TextFieldState

open class l_2 {
    companion object {
        /** A field may take a proposed text unless it is full and the text grows. */
        @JvmStatic
        fun c0(state: TextFieldState, current: String, proposed: String): Boolean =
            !(state.isFull() && proposed.length > current.length)

        /** buildSerialDescriptor with no elements added. */
        @JvmStatic
        fun b0(serialName: String, kind: descriptors.DescriptorKind, typeParameters: Array<descriptors.SerialDescriptor?>) =
            descbuild.DescriptorBuilders.build(serialName, kind, arrayOf(*typeParameters.requireNoNulls())) {}
    }
}
