// Compose's SaveableStateRegistry under its obfuscated name (served compose-runtime-saveable): the
// obfuscated members a = canBeSaved, b = performSave, c = registerProvider, d = consumeRestored and
// the entry's a = unregister hand on to the real ones.
package b1

import androidx.compose.runtime.saveable.SaveableStateRegistry

interface i_2 : SaveableStateRegistry {
    fun a(value: Any): Boolean
    fun b(): Map<String, List<Any?>>
    fun c(key: String, provider: () -> Any?): a_2
    fun d(key: String): Any?

    override fun canBeSaved(value: Any): Boolean = a(value)
    override fun performSave(): Map<String, List<Any?>> = b()
    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry = c(key, valueProvider)
    override fun consumeRestored(key: String): Any? = d(key)

    interface a_2 : SaveableStateRegistry.Entry {
        fun a()
        override fun unregister() = a()
    }
}
