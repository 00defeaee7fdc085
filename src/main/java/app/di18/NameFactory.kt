/*
 * The first call-site parameter, a String, becomes the CategoryTitledAction2's scopeId; the scope
 * itself is not consulted.
 */
package app.di18

import app.auth.bridge.CategoryTitledAction2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NameFactory : Function2<Scope, ParametersHolder, CategoryTitledAction2> {
    override fun invoke(scope: Scope, params: ParametersHolder): CategoryTitledAction2 {
        val (title: String) = params
        return CategoryTitledAction2(
            scopeId = title,
        )
    }

}
