// Thin class under the used R8 name: Koin's scope for an Android component (its own scope when it has one, else
// the root scope of its Koin).
package app.util2

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

object a_2 {
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun O(component: ComponentCallbacks): Scope =
        if (component is AndroidScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
}
