/*
 * Checks that BundleTypes.supportedTypes holds primitive classes such as int rather than their
 * boxed Integer forms, and that it also holds the SizeF class.
 */
package app.bundle

import android.util.SizeF
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BundleTypesTest {
    @Test
    fun listsPrimitiveTypesNotTheirBoxes() {
        assertTrue(BundleTypes.supportedTypes.contains(Integer.TYPE))
        assertFalse(BundleTypes.supportedTypes.contains(Integer::class.javaObjectType))
        assertTrue(BundleTypes.supportedTypes.contains(SizeF::class.java))
    }
}
