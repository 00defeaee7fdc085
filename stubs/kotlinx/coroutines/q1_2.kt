// Under the used R8 name: kotlinx.coroutines' LazyStandaloneCoroutine (private to the library): the block starts
// when the job is started.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

class q1_2(parentContext: CoroutineContext, block: suspend CoroutineScope.() -> Unit) :
    a2_2(parentContext, false) {

    private val continuation = block.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        continuation.intercepted().resume(Unit)
    }
}
