/*
 * Binds ShopAction to a new ShopActionImpl whose scopeId is the String given as the first
 * call-site parameter; the scope supplies nothing.
 */
package app.di18

import app.auth.bridge.ShopAction
import app.auth.bridge.ShopActionImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UrlFactory : Function2<Scope, ParametersHolder, ShopAction> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShopAction {
        val (value: String) = params
        return ShopActionImpl(
            scopeId = value,
        )
    }

}
