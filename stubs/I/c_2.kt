// Stands in for Compose foundation's BringIntoViewRequester under its shipped name.
package I

interface c_2 {
    suspend fun bringIntoView()
}
