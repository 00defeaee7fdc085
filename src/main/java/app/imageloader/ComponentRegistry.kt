/*
 * Holds image-loading components as read-only lists, each fetcher, keyer and mapper entry paired
 * with the Class it applies to. ComponentRegistryBuilder copies those lists into mutable ones, so
 * entries can be appended without changing the registry it was given.
 */
package app.imageloader

import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.key.Keyer
import coil.map.Mapper

class ComponentRegistry(
    val interceptors: List<Interceptor> = emptyList(),
    @PublishedApi
    internal val fetchers: List<Pair<Mapper<out Any, out Any>, Class<out Any>>> = emptyList(),
    @PublishedApi
    internal val keyers: List<Pair<Keyer<out Any>, Class<out Any>>> = emptyList(),
    @PublishedApi
    internal val mappers: List<Pair<Fetcher.Factory<out Any>, Class<out Any>>> = emptyList(),
    @PublishedApi
    internal val decoders: List<Decoder.Factory> = emptyList(),
) {

    class ComponentRegistryBuilder(registry: ComponentRegistry) {

        /**
         * Each list is a fresh mutable copy, so additions here leave the registry passed in
         * unchanged.
         */
        private val interceptors = registry.interceptors.toMutableList()
        private val fetchers = registry.fetchers.toMutableList()
        private val keyers = registry.keyers.toMutableList()
        private val mappers = registry.mappers.toMutableList()
        private val decoders = registry.decoders.toMutableList()

        /**
         * Appends the Fetcher.Factory and its type as one pair to the mappers list, after any
         * entries copied from the registry.
         */
        @PublishedApi
        internal fun addKeyer(keyer: Fetcher.Factory<out Any>, type: Class<out Any>) {
            mappers += keyer to type
        }

        /**
         * Appends the Mapper and its type as one pair to the fetchers list.
         */
        @PublishedApi
        internal fun addFetcher(fetcher: Mapper<out Any, out Any>, type: Class<out Any>) {
            fetchers += fetcher to type
        }

    }

}
