// Koin members of an R8-merged class (only the Koin members are here): Koin's global context,
// handed on to GlobalContext (served koin-core).
package androidx.emoji2.text

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object k_2 {
    /** The global context; starts and stops hold it as their lock. */
    @JvmField
    val a: Context = Context

    /** The started Koin, or null; setting it registers the application that holds it. */
    @JvmStatic
    var b: zu.a_2?
        get() = GlobalContext.getOrNull()?.let { zu.a_2(it, GlobalContext.getKoinApplicationOrNull()) }
        set(value) {
            if (value == null) {
                GlobalContext.stopKoin()
            } else {
                GlobalContext.startKoin(requireNotNull(value.application) { "Koin without its KoinApplication" })
            }
        }

    object Context {
        /** get */
        fun j(): Koin = GlobalContext.get()
    }

    /** LayoutCoordinates.boundsInRoot() */
    @JvmStatic
    fun a(coordinates: LayoutCoordinates): Rect = coordinates.boundsInRoot()

    /** LayoutCoordinates.boundsInWindow() */
    @JvmStatic
    fun d(coordinates: LayoutCoordinates): Rect = coordinates.boundsInWindow()
}
