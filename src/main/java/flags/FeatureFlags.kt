package flags

/**
 * Feature flags loaded from the back end; refresh reloads them.
 */
interface FeatureFlags {
    suspend fun refresh()

    fun isEnabled(key: String): Boolean
}
