// Thin class under the used R8 name: kotlin.collections ArraysKt.asList.
package hq

object m_2 {
    @JvmStatic
    fun <T> Z(array: Array<out T>): List<T> = array.asList()
}
