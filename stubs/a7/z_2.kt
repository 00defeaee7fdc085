// AndroidX Room's TransactionElement under its obfuscated name: the coroutine-context element (key c) that
// carries the transaction's dispatcher (a). Room's own element is internal to room-ktx.
package a7

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class z_2(@JvmField val a: ContinuationInterceptor) : AbstractCoroutineContextElement(c) {
    companion object c : CoroutineContext.Key<z_2>
}
