/*
 * Every change method here returns a PersistentList rather than returning Unit or Boolean the way
 * a MutableList does. builder gives a mutable ListBuilder instead.
 */
package immutable

import listbuilder.ElementFilter
import listbuilder.ListBuilder

interface PersistentList<E> : ImmutableList<E> {

    fun removeAt(index: Int): PersistentList<E>
    /**
     * The in-projection lets a predicate written for a supertype of E be used.
     */
    fun removeIf(predicate: ElementFilter.Predicate<in E>): PersistentList<E>
    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>
    fun add(element: @UnsafeVariance E): PersistentList<E>
    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    /**
     * The builder's element type is nullable E, unlike the element type of the list itself.
     */
    fun builder(): ListBuilder<E?>
    fun remove(element: @UnsafeVariance E): PersistentList<E>
    fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    operator fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>
}
