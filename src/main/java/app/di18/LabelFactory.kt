/*
 * Creates a CategoryTitledAction scoped to the String passed as the first call-site parameter; no
 * dependencies are read from the Koin scope.
 */
package app.di18

import app.auth.bridge.CategoryTitledAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LabelFactory : Function2<Scope, ParametersHolder, CategoryTitledAction> {
    override fun invoke(scope: Scope, params: ParametersHolder): CategoryTitledAction {
        val (name: String) = params
        return CategoryTitledAction(
            scopeId = name,
        )
    }

}
