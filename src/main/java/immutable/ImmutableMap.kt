/*
 * A read-only map whose builder gives a mutable map, which build() turns back into an
 * ImmutableMap.
 */
package immutable

interface ImmutableMap<K, out V> : Map<K, V> {
    fun builder(): MapBuilder<K, @UnsafeVariance V>

    interface MapBuilder<K, V> : MutableMap<K, V> {
        fun build(): ImmutableMap<K, V>
    }
}
