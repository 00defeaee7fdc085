// Kotlin's empty set (kotlin.collections.EmptySet, internal to the stdlib) under the name the Moshi adapters use.
package hq

object EmptySet : Set<Nothing> by emptySet()
