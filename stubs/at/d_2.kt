// Thin class under the used R8 name: a merged static helper whose members hand on to kotlinx.coroutines, the Kotlin
// stdlib, ConstraintLayout for Compose and Koin.
package at

import android.content.Context
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

object d_2 {
    /** ConstraintLayout linkTo with its defaults: bit 2 of mask leaves the margin at 0 */
    @JvmStatic
    fun a0(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) {
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
    }

    @JvmStatic
    fun a0(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) {
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
    }

    /** kotlin.collections lastIndex */
    @JvmStatic
    fun M(list: List<*>): Int = list.lastIndex

    /** kotlinx.coroutines launch with its defaults for a null context or start */
    @JvmStatic
    fun Z(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
    }

    /** kotlin.ranges coerceIn */
    @JvmStatic
    fun w(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** Koin androidContext() of a scope */
    @JvmStatic
    fun l(scope: app.analytics.buffer.KoinScope): Context = scope.scope.androidContext()

    /** kotlin.collections arrayListOf */
    @JvmStatic
    fun <T> f0(array: Array<out T>): ArrayList<T> = arrayListOf(*array)
}
