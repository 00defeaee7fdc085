package app.cart.ui

import android.view.ViewGroup
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.platform.ComposeView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that runs four rounds of cl.f_2.h(1000L, this) and counts toastState down by one
 * after each round, then removes view from its parent. For example, a counter at 4 ends at 0 after
 * the fourth round. The loop locals are kept in fields across each suspension because
 * invokeSuspend starts from the top on every resume.
 */
class ToastDismissCoroutine(
    val view: ComposeView,
    val toastState: MutableIntState,
    continuation: Continuation<Any?>?,
) : mq.i_2(
    2,
    continuation,
), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * limit, index and state hold copies of the loop locals while the coroutine is suspended. They
     * are only meaningful when label is 1.
     */
    var limit = 0
    var index = 0
    lateinit var state: MutableIntState
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ToastDismissCoroutine(view, toastState, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(
        coroutineScope: CoroutineScope,
        continuation: Continuation<Any?>,
    ): Any? {
        return (create(coroutineScope, continuation) as ToastDismissCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = lq.a_2.COROUTINE_SUSPENDED
        var limit: Int
        var state: MutableIntState
        var i: Int
        when (label) {
            0 -> {
                vg.d_2.s0(result)
                state = toastState
                i = 0
                limit = 4
            }
            1 -> {
                // On resume, this restores the loop locals, applies the decrement that the
                // suspended pass did not reach, and moves to the next round.
                val index = this.index
                limit = this.limit
                state = this.state
                vg.d_2.s0(result)
                state.m(state.b() - 1)
                i = index + 1
            }
            else -> {
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
        }
        // Counts the state down once per second before the toast removes itself
        while (i < limit) {
            // All three fields and label are written before the call, so a resume at any round
            // finds them matching the current iteration.
            this.state = state
            this.limit = limit
            this.index = i
            this.label = 1
            if (cl.f_2.h(1000L, this) === suspended) {
                return suspended
            }
            state.m(state.b() - 1)
            i++
        }
        // This is reached only after all four rounds. The view must still have a ViewGroup parent
        // for the cast to succeed.
        val parent = view.parent
        val viewGroup = parent as ViewGroup
        viewGroup.removeView(view)
        return Unit
    }
}
