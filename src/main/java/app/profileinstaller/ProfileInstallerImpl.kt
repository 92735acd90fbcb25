/*
 * Combines several callback roles in one object. Install results and diagnostics are logged under
 * the ProfileInstaller tag, and skip checks never skip. Skip notices are ignored, validation
 * accepts everything, and timestamps come from the wall clock. The constructor's type changes only
 * createCryptoInstance. Companion helpers filter archive entries, merge provider parameters into a
 * request's data section, and look up enums by string code.
 */
package app.profileinstaller

import android.util.Log
import app.parcel.PayloadGroup
import app.parcel.ProfileStatus
import app.parcel.ProfileType
import archive.ArchiveEntry
import callback.ProfileCallback
import callback.ProfileFile
import clock.TimestampSource
import com.google.protobuf.z_2
import crypto.EngineWrapper
import diagnostics.DiagnosticsListener
import params.ParamsProvider
import java.io.Serializable
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException

class ProfileInstallerImpl(@JvmField val type: Int) : ProfileInstallerHook, DiagnosticsListener, ProfileCallback, EngineWrapper, TimestampSource, z_2 {
  override fun onSkipped(file: ProfileFile, paramBoolean: Boolean) {}

  override fun shouldSkip(file: ProfileFile): Boolean {
    return false
  }

  override fun onResult(code: Int, data: Serializable?) {
    var message: String = ""
    if (code == 1) message = "RESULT_INSTALL_SUCCESS" else if (code == 2) message = "RESULT_ALREADY_INSTALLED" else if (code == 3) message = "RESULT_UNSUPPORTED_ART_VERSION" else if (code == 4) message = "RESULT_NOT_WRITABLE" else if (code == 5) message = "RESULT_DESIRED_FORMAT_UNSUPPORTED" else if (code == 6) message = "RESULT_BASELINE_PROFILE_NOT_FOUND" else if (code == 7) message = "RESULT_IO_EXCEPTION" else if (code == 8) message = "RESULT_PARSE_EXCEPTION" else if (code == 10) message = "RESULT_INSTALL_SKIP_FILE_SUCCESS" else if (code == 11) message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
    // For codes 6, 7 and 8, data must be a Throwable or null, or the cast throws. Codes without a
    // name, such as 9, log an empty message.
    if (code == 6 || code == 7 || code == 8) Log.e("ProfileInstaller", message, data as Throwable?) else Log.d("ProfileInstaller", message)
  }

  /**
   * currentTimeMillis is wall-clock time, so values can jump if the device clock is changed.
   */
  override fun getTimestamp(): Long {
    return System.currentTimeMillis()
  }

  override fun onProfileCompressed() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
  }

  override fun isValid(value: Any?): Boolean {
    return true
  }

  // Type 6 yields a Cipher, every other type a Mac.
  @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
  override fun createCryptoInstance(algorithm: String, provider: Provider?): Any {
    // A null provider lets the JCA pick the first installed provider that supports the algorithm,
    // and an unknown algorithm throws NoSuchAlgorithmException.
    if (type == 6) {
      return if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
    } else {
      return if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
    }
  }

  companion object {
    @JvmStatic
    fun isNotClassFile(entry: ArchiveEntry): Boolean {
      // Case-insensitive suffix test: "A.CLASS" gives false, "res/a.xml" gives true.
      return !entry.name.endsWith(".class", true)
    }

    @JvmStatic
    fun mergeDataSection(params: LinkedHashMap<String, Any?>, service: ParamsProvider?): Map<String, Any?> {
      // source_data is checked first, so when both keys exist only source_data is merged.
      listOf("source_data", "payment_method_data")
        .firstOrNull { key -> params.containsKey(key) }
        ?.let { found ->
          val value = params[found] as? Map<String, Any?>
          value?.let { section ->
            val payload = section + (service?.toParamMap() ?: emptyMap())
            // Builds a new map in which the key keeps its position, and the caller's map is not
            // modified.
            return params + mapOf(found to payload)
          }
        }
      // Reached when neither key is present or its value is not a map.
      return params
    }

    @JvmStatic
    fun findStateByName(name: String): ProfileStatus? {
      // Case-sensitive exact match; the first entry in declaration order wins, and null comes back
      // when none matches.
      return ProfileStatus.entries.firstOrNull { it.code == name }
    }

    @JvmStatic
    fun findTypeByName(name: String): ProfileType? {
      return ProfileType.entries.firstOrNull { it.code == name }
    }

    @JvmStatic
    fun findGroupByName(name: String): PayloadGroup? {
      // A group matches when its codes contain the name; if codes overlap, the earliest-declared
      // group wins.
      return PayloadGroup.entries.firstOrNull { it.codes.contains(name) }
    }
  }
}
