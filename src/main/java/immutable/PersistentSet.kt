/*
 * Both change methods, a SetChanges modification and a single removal, return the concrete
 * PersistentSetImpl rather than this interface type.
 */
package immutable

import persistentset.PersistentSetImpl
import runtime.SetChanges

interface PersistentSet<E> : ImmutableSet<E> {
    fun applyModification(modification: SetChanges.Modification<E>): PersistentSetImpl<E>
    fun remove(element: @UnsafeVariance E): PersistentSetImpl<E>
}
