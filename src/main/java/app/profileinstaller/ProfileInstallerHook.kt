package app.profileinstaller

import java.io.Serializable

/** Told the result code of each profile install, with its data (a Throwable for failures). */
interface ProfileInstallerHook {
    fun onResult(code: Int, data: Serializable?)
}
