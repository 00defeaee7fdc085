// Koin member of an R8-merged helper (only the Koin member is here): the scope a component
// resolves from (koin-android, served).
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.util2

import android.content.ComponentCallbacks
import app.analytics.buffer.KoinScope
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent

object a_2 {
    @JvmStatic
    fun O(component: ComponentCallbacks): KoinScope = KoinScope(
        when (component) {
            is AndroidScopeComponent -> component.scope
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
    )
}
