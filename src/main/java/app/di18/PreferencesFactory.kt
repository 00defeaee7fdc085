/*
 * Koin definition that opens, in private mode, the SharedPreferences file named by its one String
 * parameter, using the Android context registered with Koin. A lookup without that parameter
 * fails.
 */
package app.di18

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PreferencesFactory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, params: ParametersHolder): SharedPreferences {
        val (value: String) = params
        val pref = scope.androidContext().getSharedPreferences(value, Context.MODE_PRIVATE)
        return pref
    }
}
