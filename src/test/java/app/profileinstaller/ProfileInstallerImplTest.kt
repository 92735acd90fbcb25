/*
 * Exercises ProfileInstallerImpl's instance methods and companion helpers on Robolectric. Result
 * codes go through onResult and onProfileCompressed and are checked by reading back the
 * "ProfileInstaller" tag from ShadowLog. The constructor's type number decides which crypto object
 * createCryptoInstance returns. mergeDataSection, the name lookups and isNotClassFile are called
 * as static helpers with small hand-built inputs.
 */
package app.profileinstaller

import android.util.Log
import app.parcel.PayloadGroup
import app.parcel.ProfileStatus
import archive.ArchiveEntry
import params.ParamsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.Mac

@RunWith(RobolectricTestRunner::class)
class ProfileInstallerImplTest {
    @Test
    fun reportsResultCodesByName() {
        val installer = ProfileInstallerImpl(0)
        val failure = IOException("disk full")
        // Codes 1 and 9 log at debug level and code 7 logs at error with its throwable; code 9 has
        // no name, so its message is the empty string.
        installer.onResult(1, null)
        installer.onResult(7, failure)
        installer.onResult(9, null)
        installer.onProfileCompressed()
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertEquals(listOf(Log.DEBUG, Log.ERROR, Log.DEBUG, Log.DEBUG), logs.map { it.type })
        assertEquals(listOf("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", "", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs.map { it.msg })
        assertSame(failure, logs[1].throwable)
    }

    @Test
    fun typeSixMakesCiphersOthersMacs() {
        assertTrue(ProfileInstallerImpl(6).createCryptoInstance("AES/GCM/NoPadding", null) is Cipher)
        assertTrue(ProfileInstallerImpl(2).createCryptoInstance("HmacSHA256", null) is Mac)
    }

    @Test
    fun mergesParamsIntoTheFirstDataSection() {
        val params = linkedMapOf<String, Any?>("payment_method_data" to mapOf("type" to "card"), "source_data" to "x")
        val provider = object : ParamsProvider {
            override fun toParamMap() = mapOf("muid" to "m1")
        }
        // "source_data" is looked for first but is not a map, so nothing merges.
        assertSame(params, ProfileInstallerImpl.mergeDataSection(params, provider))
        // Once "source_data" is gone, the provider's "muid" entry is merged into the
        // "payment_method_data" map next to its existing "type".
        params.remove("source_data")
        assertEquals(mapOf("payment_method_data" to mapOf("type" to "card", "muid" to "m1")),
            ProfileInstallerImpl.mergeDataSection(params, provider))
    }

    @Test
    fun looksUpCodesAndClassFiles() {
        assertEquals(ProfileStatus.RequiresAction, ProfileInstallerImpl.findStateByName("requires_action"))
        assertNull(ProfileInstallerImpl.findTypeByName("never"))
        assertEquals(PayloadGroup.BankDebit, ProfileInstallerImpl.findGroupByName("sepa_debit"))
        // The class-file check ignores case, so "a/B.CLASS" counts as a class file while a ".dex"
        // path does not.
        assertFalse(ProfileInstallerImpl.isNotClassFile(entry("a/B.CLASS")))
        assertTrue(ProfileInstallerImpl.isNotClassFile(entry("a/b.dex")))
    }

    /**
     * Minimal ArchiveEntry exposing only a name, which is all isNotClassFile needs here.
     */
    private fun entry(path: String) = object : ArchiveEntry {
        override val name = path
    }
}
