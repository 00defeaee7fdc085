/*
 * Builds a DratanexPrefsProvider from the Android Context that the Koin scope resolves; the module
 * registers it as the PrefsProvider factory and ignores definition parameters.
 */
package dratanex.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dratanex.PrefsProvider
import dratanex.DratanexPrefsProvider

internal object ContextServiceFactory : (Scope, ParametersHolder) -> PrefsProvider {

    override fun invoke(koinScope: Scope, definitionParameters: ParametersHolder): PrefsProvider {
        val context = koinScope.get<Context>()
        return DratanexPrefsProvider(context)
    }
}
