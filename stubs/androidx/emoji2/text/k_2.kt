// Thin class under the used R8 name (placed in the emoji2 package by R8): Koin's GlobalContext and its Koin
// instance, merged with Compose's layout-coordinate bounds.
package androidx.emoji2.text

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object k_2 {
    /** Koin's GlobalContext, also the lock that loading and unloading modules take */
    @JvmField
    val a: GlobalContext = GlobalContext

    /** The started Koin, or null before startKoin */
    @JvmStatic
    val b: Koin?
        get() = GlobalContext.getOrNull()

    /** LayoutCoordinates.boundsInRoot() */
    @JvmStatic
    fun a(coordinates: LayoutCoordinates): Rect = coordinates.boundsInRoot()

    /** LayoutCoordinates.boundsInWindow() */
    @JvmStatic
    fun d(coordinates: LayoutCoordinates): Rect = coordinates.boundsInWindow()
}
