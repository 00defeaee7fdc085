// Thin class under the used R8 name: kotlin.collections SetsKt.plus.
package hq

object k0_2 {
    @JvmStatic
    fun <T> U(set: Set<T>, element: T): Set<T> = set + element
}
