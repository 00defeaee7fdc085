/*
 * Supplies the badge source by wrapping whichever PrefsProvider the scope resolves, which in this
 * module is a new DratanexPrefsProvider built per lookup by ContextServiceFactory.
 */
package dratanex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dratanex.PrefsProvider
import dratanex.DratanexBadgeSource as DratanexBadgeStatus
import dratanex.DratanexBadgeStatusImpl

internal object DataSourceFactory : (Scope, ParametersHolder) -> DratanexBadgeStatus {

    override fun invoke(koinScope: Scope, definitionParameters: ParametersHolder): DratanexBadgeStatus {
        return DratanexBadgeStatusImpl(koinScope.get<PrefsProvider>())
    }
}
