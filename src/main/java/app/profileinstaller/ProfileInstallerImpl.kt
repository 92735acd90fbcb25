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
  override fun onSkipped(paramLong: ProfileFile, paramBoolean: Boolean) {}

  override fun shouldSkip(paramProfileFile: ProfileFile): Boolean {
    var result: Boolean = false
    return result
  }

  override fun onResult(paramInt: Int, paramObject: Serializable?) {
    var wildMatch: String = ""
    if (paramInt == 1) wildMatch = "RESULT_INSTALL_SUCCESS" else if (paramInt == 2) wildMatch = "RESULT_ALREADY_INSTALLED" else if (paramInt == 3) wildMatch = "RESULT_UNSUPPORTED_ART_VERSION" else if (paramInt == 4) wildMatch = "RESULT_NOT_WRITABLE" else if (paramInt == 5) wildMatch = "RESULT_DESIRED_FORMAT_UNSUPPORTED" else if (paramInt == 6) wildMatch = "RESULT_BASELINE_PROFILE_NOT_FOUND" else if (paramInt == 7) wildMatch = "RESULT_IO_EXCEPTION" else if (paramInt == 8) wildMatch = "RESULT_PARSE_EXCEPTION" else if (paramInt == 10) wildMatch = "RESULT_INSTALL_SKIP_FILE_SUCCESS" else if (paramInt == 11) wildMatch = "RESULT_DELETE_SKIP_FILE_SUCCESS"
    // For codes 6, 7 and 8, paramObject must be a Throwable or null, or the cast throws. Codes
    // without a name, such as 9, log an empty message.
    if (paramInt == 6 || paramInt == 7 || paramInt == 8) Log.e("ProfileInstaller", wildMatch, paramObject as Throwable?) else Log.d("ProfileInstaller", wildMatch)
  }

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
    if (type == 6) {
      return if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
    } else {
      return if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
    }
  }

  companion object {
    @JvmStatic
    fun isNotClassFile(entry: ArchiveEntry): Boolean {
      // The match ignores case, so ".CLASS" also counts as a class file.
      return !entry.name.endsWith(".class", true)
    }

    @JvmStatic
    fun mergeDataSection(params: LinkedHashMap<String, Any?>, service: ParamsProvider?): Map<String, Any?> {
      val linkedHashMap = params
      listOf("source_data", "payment_method_data")
        .firstOrNull { key -> linkedHashMap.containsKey(key) }
        ?.let { found ->
          val suffix = linkedHashMap[found] as? Map<String, Any?>
          suffix?.let { section ->
            val payload = section + (service?.toParamMap() ?: emptyMap())
            return linkedHashMap + mapOf(found to payload)
          }
        }
      return linkedHashMap
    }

    @JvmStatic
    fun findStateByName(name: String): ProfileStatus? {
      // Returns null when no entry has this code.
      return ProfileStatus.entries.firstOrNull { it.code == name }
    }

    @JvmStatic
    fun findTypeByName(name: String): ProfileType? {
      return ProfileType.entries.firstOrNull { it.code == name }
    }

    @JvmStatic
    fun findGroupByName(name: String): PayloadGroup? {
      // The first group whose codes contain the name wins, and null comes back if none do.
      return PayloadGroup.entries.firstOrNull { it.codes.contains(name) }
    }
  }
}
