/*
 * A saveable-state registry that keeps nothing: it restores no values, refuses every value for
 * saving, saves an empty map and hands out entries whose unregister does nothing.
 */
package app.category.ui

import androidx.compose.runtime.saveable.SaveableStateRegistry

internal class EmptyStateRegistry : SaveableStateRegistry {
    override fun consumeRestored(key: String): Any? = null
    
    override fun canBeSaved(value: Any): Boolean = false
    
    override fun performSave(): Map<String, List<Any?>> = emptyMap()
    
    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry {
        return object : SaveableStateRegistry.Entry {
            override fun unregister() {}
        }
    }
}
