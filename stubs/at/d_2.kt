// Koin member of an R8-merged helper (only the Koin member is here): androidContext() of a scope
// (koin-android, served).
package at

import android.content.Context
import app.analytics.buffer.KoinScope
import org.koin.android.ext.koin.androidContext

object d_2 {
    @JvmStatic
    fun l(scope: KoinScope): Context = scope.scope.androidContext()
}
