package elements

import launch.ResultLauncher

object ElementLaunchers {
    /** Launches [input] with no launch options. */
    @JvmStatic
    fun launch(launcher: ResultLauncher, input: String) = launcher.launch(input, null)
}
