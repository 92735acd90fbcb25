package config

import kotlinx.coroutines.Job

/** A recollection form's configuration: its appearance, and the job whose activity tells whether it is still open. */
class ConfigHolder(val appearance: Any?, val state: ActiveState) {
    /** kotlinx.coroutines' Job.isActive as a call. */
    fun interface ActiveState {
        fun isActive(): Boolean

        companion object {
            fun of(job: Job) = ActiveState { job.isActive }
        }
    }
}
