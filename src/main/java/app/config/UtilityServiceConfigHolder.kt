/*
 * Keeps the latest UtilityServiceConfiguration in a lazily created shared state and copies its two
 * timestamps onto every registered target after each update.
 */
package app.config

class UtilityServiceConfigHolder {
    private val state by lazy { ConfigState() }

    val subscribers = ConfigSubscribers()
    fun updateConfiguration(config: UtilityServiceConfiguration) {
        val listeners: List<ConfigState.ConfigTargetRef>
        synchronized(state) {
            state.config = config
            // Copying the subscriber list under the lock lets the loop below update targets
            // without holding it.
            listeners = ArrayList<ConfigState.ConfigTargetRef>(state.subscribers)
        }
        // notify listeners
        for (ref in listeners) {
            val target = ref.target
            target.initialConfigTime = config.initialConfigTime
            target.lastUpdateConfigTime = config.lastUpdateConfigTime
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance = UtilityServiceConfigHolder()
    }
}
