// Koin member of an R8-merged helper: the scope a component resolves from.
package app.util2

import android.content.ComponentCallbacks
import org.koin.core.scope.Scope
import org.koin.android.ext.android.getKoinScope as koinScope

fun ComponentCallbacks.getKoinScope(): Scope = koinScope()
