// Koin member of an R8-merged helper (only the Koin member is here): the scope a component
// resolves from (koin-android, served).
package app.util2

import android.content.ComponentCallbacks
import app.analytics.buffer.KoinScope
import org.koin.android.ext.android.getKoinScope

object a_2 {
    @JvmStatic
    fun O(component: ComponentCallbacks): KoinScope = KoinScope(component.getKoinScope())
}
