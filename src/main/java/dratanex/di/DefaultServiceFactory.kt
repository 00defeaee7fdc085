/*
 * Registers a new DratanexPopupShower as the module's ActivityListener; it needs nothing from the
 * scope and ignores definition parameters.
 */
package dratanex.di

import app.navigation.ActivityListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dratanex.DratanexPopupShower

internal object DefaultServiceFactory : (Scope, ParametersHolder) -> ActivityListener {

    override fun invoke(koinScope: Scope, definitionParameters: ParametersHolder): ActivityListener =
        DratanexPopupShower()
}
