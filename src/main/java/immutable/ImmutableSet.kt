/*
 * A read-only set type that adds no members to Set.
 */
package immutable

interface ImmutableSet<out E> : Set<E>
