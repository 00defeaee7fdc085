/*
 * Keeps saved values per key: restored lists read from a Bundle are handed out through d,
 * providers registered through c are queued per key, and b builds the map to save by laying
 * current provider outputs over the restored values not yet claimed.
 */
package savedstate

import android.os.Bundle
import android.os.Parcelable
import b1.i_2

class SavedStateStore(
    bundle: Bundle?,
) : i_2 {
    private val restoredValues: MutableMap<String, MutableList<Parcelable?>>
    private val providers: MutableMap<String, MutableList<() -> Any?>> = mutableMapOf()

    init {
        // Each key is read as a Parcelable list; a key without one gets an empty list.
        restoredValues = bundle?.let { b ->
            b.keySet().associateWithTo(mutableMapOf()) { key ->
                @Suppress("DEPRECATION") b.getParcelableArrayList<Parcelable?>(key) ?: mutableListOf()
            }
        } ?: mutableMapOf()
    }

    override fun a(value: Any): Boolean = BundleValues.isSupportedValue(value)

    override fun b(): Map<String, List<Any?>> {

        // Starting from the unclaimed restored values keeps them for the next save; a key with
        // providers overwrites its restored entry.
        val map = restoredValues.toMutableMap<String, List<Any?>>()

        providers.forEach { (key, providers) ->

            when (providers.size) {
                // A single provider returning null adds nothing and leaves any restored entry in
                // place; with several providers, nulls stay so positions follow registration
                // order, and an unsupported value throws IllegalStateException.
                1 -> {
                    providers[0].invoke()?.let { value ->
                        check(BundleValues.isSupportedValue(value))
                        map[key] = listOf(value)
                    }
                }

                else -> map[key] = providers.map { provider ->
                    provider.invoke().also { check(it == null || BundleValues.isSupportedValue(it)) }
                }
            }
        }

        return map
    }

    override fun c(key: String, provider: () -> Any?): i_2.a_2 {
        require(!key.isBlank()) { "Registered key is empty or blank" }
        providers.getOrPut(key) { mutableListOf() }.add(provider)
        return object : i_2.a_2 {

            override fun a() {
                // Taking the list out and putting it back only when it is non-empty drops a key
                // once its last provider is gone.
                val providersForClass = providers.remove(key)
                providersForClass?.remove(provider)
                if (!providersForClass.isNullOrEmpty()) {
                    providers[key] = providersForClass
                }
            }
        }
    }

    // Restored values are handed out one at a time; the rest stay for later calls with the same key.
    override fun d(key: String): Any? {
        // With [A, B, C] stored under a key, calls return A, B and C in turn, each keeping the
        // shorter tail; a fourth call returns null.
        val remaining = restoredValues.remove(key)
        val second = when {
            remaining == null -> null
            remaining.isEmpty() -> null
            else -> {
                if (remaining.size > 1) {
                    restoredValues[key] = remaining.subList(1, remaining.size)
                }
                remaining.first()
            }
        }
        return second
    }
}
