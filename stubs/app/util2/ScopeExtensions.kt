// Koin member of an R8-merged helper (only the Koin member is here): a component's scope.
package app.util2

import android.content.ComponentCallbacks
import app.analytics.buffer.KoinScope

object ScopeExtensions {
    @JvmStatic
    fun getKoinScope(component: ComponentCallbacks): KoinScope = a_2.O(component)
}
