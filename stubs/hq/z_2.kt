// Thin class under the used R8 name: kotlin.collections EmptyMap (a is emptyMap()).
package hq

object z_2 {
    @JvmField
    val a: Map<Any?, Nothing> = emptyMap()
}
