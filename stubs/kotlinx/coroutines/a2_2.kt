// Under the used R8 name: kotlinx.coroutines' StandaloneCoroutine (private to the library), the job launch()
// returns; a failure goes to the context's exception handler.
@file:OptIn(InternalCoroutinesApi::class)

package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

open class a2_2(parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<Unit>(parentContext, true, active) {

    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}
