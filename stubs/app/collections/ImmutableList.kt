// kotlinx.collections.immutable's ImmutableList, PersistentList and toImmutableList under the readable names the
// code imports from app.collections.
package app.collections

import kotlinx.collections.immutable.toImmutableList as libToImmutableList

typealias ImmutableList<E> = kotlinx.collections.immutable.ImmutableList<E>

typealias PersistentList<E> = kotlinx.collections.immutable.PersistentList<E>

fun <T> Iterable<T>.toImmutableList(): ImmutableList<T> = libToImmutableList()
