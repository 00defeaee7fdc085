// Koin member of an R8-merged helper: the scope a component resolves from, as KoinScope.
package di

import android.content.ComponentCallbacks
import app.analytics.buffer.KoinScope
import org.koin.android.ext.android.getKoinScope as koinScope

fun ComponentCallbacks.getKoinScope(): KoinScope = KoinScope(koinScope())
