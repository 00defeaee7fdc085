/*
 * Holds a key-value storage, a Gson converter factory, an event target and a nullable-boolean
 * provider, plus an initially empty set of int ids; it has no methods.
 */
package analytics.events2

import events.EventTarget
import product.NullableBooleanProvider
import retrofit2.converter.gson.GsonConverterFactory
import app.storage.KeyValueStorage

class ImpressionTracker(
    val storage: KeyValueStorage,
    val settings: GsonConverterFactory,
    val userStore: EventTarget,
    val tracker: NullableBooleanProvider,
) {
    val seenIds: MutableSet<Int> = mutableSetOf()
}
