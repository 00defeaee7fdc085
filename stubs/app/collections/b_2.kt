// The used R8 name of kotlinx.collections.immutable's PersistentList.
package app.collections

typealias b_2<E> = kotlinx.collections.immutable.PersistentList<E>
