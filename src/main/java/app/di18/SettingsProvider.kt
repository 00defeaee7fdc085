/*
 * Koin definition that builds a Cache from the Android context registered with Koin; its
 * parameters are not read.
 */
package app.di18

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import prefs.Cache

object SettingsProvider : Function2<Scope, ParametersHolder, Cache> {
    override fun invoke(scope: Scope, params: ParametersHolder): Cache {
        return Cache(scope.androidContext())
    }
}
