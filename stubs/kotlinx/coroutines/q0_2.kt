// Thin class under the used R8 name: kotlinx.coroutines Dispatchers (b is IO).
package kotlinx.coroutines

object q0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
