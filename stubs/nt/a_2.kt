// The used R8 name of kotlinx.collections.immutable's ImmutableList.
package nt

typealias a_2<E> = kotlinx.collections.immutable.ImmutableList<E>
