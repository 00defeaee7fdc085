/*
 * Saveable state registry that keeps nothing: saving yields an empty map, restoring any key yields
 * null, and it reports that no value can be saved.
 */
package productlist

import androidx.compose.runtime.saveable.SaveableStateRegistry

class NoOpStore : SaveableStateRegistry {
    override fun performSave(): Map<String, List<Any?>> = emptyMap()

    override fun consumeRestored(key: String): Any? = null

    override fun canBeSaved(value: Any): Boolean = false

    /**
     * Returns a new entry whose unregister does nothing, because the provider is never stored.
     */
    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry = NoOpEditor()

    class NoOpEditor : SaveableStateRegistry.Entry {
        override fun unregister() {}
    }
}
