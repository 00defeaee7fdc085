/*
 * Abstract base holding an enabled flag, a copy-on-write list and an optional action; subclasses
 * implement a().
 */
package androidx.activity

import function.ActionCallback
import java.util.concurrent.CopyOnWriteArrayList

abstract class o_2(enabled: Boolean) {
    val b = CopyOnWriteArrayList<a_2>()

    var c: ActionCallback<Unit>? = null

    var a: Boolean = enabled

    abstract fun a()
}
