// Thin class under the used R8 name: kotlin.collections EmptyList (a is emptyList()).
package hq

object y_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
