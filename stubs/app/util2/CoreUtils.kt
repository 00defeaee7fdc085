// Koin members of an R8-merged helper (only the Koin members are here): a component's scope and
// parametersOf, handed on to the served koin-android/koin-core.
package app.util2

import android.content.ComponentCallbacks
import app.analytics.buffer.KoinScope
import gv.DefinitionParameters

object CoreUtils {
    @JvmStatic
    fun getKoinScope(component: ComponentCallbacks): KoinScope = a_2.O(component)

    @JvmStatic
    fun formatArgs(vararg parameters: Any?): DefinitionParameters = he.a_2.g0(*parameters)
}
