// Thin class under the used R8 name: kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED marker.
package lq

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
