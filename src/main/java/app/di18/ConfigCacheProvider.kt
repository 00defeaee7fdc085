/*
 * Koin definition that builds a CounterBox from the Android context registered with Koin, ignoring
 * definition parameters.
 */
package app.di18

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import prefs.CounterBox

object ConfigCacheProvider : Function2<Scope, ParametersHolder, CounterBox> {
    override fun invoke(scope: Scope, params: ParametersHolder): CounterBox {
        return CounterBox(scope.androidContext())
    }
}
