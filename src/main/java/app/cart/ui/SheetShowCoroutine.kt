/*
 * This is the same as SheetHideCoroutine step for step, including the single sheetState.b call.
 * create gives each launch a new instance, and invoke starts that instance at label 0 and returns
 * either the suspension marker or Unit.
 */
package app.cart.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import n0.r3_2

class SheetShowCoroutine(
    val sheetState: r3_2,
    continuation: Continuation<Any?>?,
) : mq.i_2(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SheetShowCoroutine(sheetState, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(
        coroutineScope: CoroutineScope,
        continuation: Continuation<Any?>,
    ): Any? {
        return (create(coroutineScope, continuation) as SheetShowCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = lq.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                vg.d_2.s0(result)
                this.label = 1
                // Setting label to 1 first means a resume skips the call and goes straight to
                // completion. Without it, sheetState.b would run again on resume.
                if (sheetState.b(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                vg.d_2.s0(result)
            }
            else -> {
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
        }
        return Unit
    }
}
