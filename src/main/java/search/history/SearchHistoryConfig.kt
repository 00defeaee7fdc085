/*
 * Reads the search history storage limit from remote config once, at construction, and falls back
 * to 50 when no value comes back.
 */
package search.history

import experiments.ExperimentFlagBase
import kotlin.reflect.KClass
import data.local.products.ViewedProductsReader

private object DefaultHistoryLimit {
    const val VALUE = 50
}

class SearchHistoryConfig(
    flags: ExperimentFlagBase,
    val settings: ViewedProductsReader,
) {

    val limit: Int

    init {
        // Remote config getter is picked by the requested value type
        val type: KClass<*> = Long::class
        val remoteConfig = flags.remoteConfig
        val value: Any? = when (type) {
            String::class -> remoteConfig.getString("search_history_storing_limit")
            Boolean::class -> remoteConfig.getBoolean("search_history_storing_limit")
            Long::class -> remoteConfig.getLong("search_history_storing_limit")
            Double::class -> remoteConfig.getDouble("search_history_storing_limit")
            else -> throw Exception("wrong argument type supplied")
        }
        // toInt narrows the Long to Int and keeps only the low 32 bits of values outside the Int
        // range. A null result gives the default of 50.
        limit = (value as Long?)?.toInt() ?: DefaultHistoryLimit.VALUE
    }
}
