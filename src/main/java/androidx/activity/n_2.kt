/*
 * Runs queued callbacks once: a() sets the flag, invokes each stored callback while holding the
 * lock object c, then clears the list.
 */
package androidx.activity

import function.ActionCallback
import java.util.concurrent.Executor

class n_2(
    val a: Executor,
    val b: ActionCallback<Unit>
) {
    val e = ArrayList<ActionCallback<Unit>>()

    var d = false

    val c = Any()

    fun a() {
        synchronized(c) {
            d = true

            for (item in e) {
                item.invoke()
            }

            e.clear()

            Unit
        }
    }

}
