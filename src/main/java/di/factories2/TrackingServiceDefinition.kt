/*
 * Builds a CartPriceOnBackendFlagImpl for Koin, resolving its one constructor argument from the
 * scope by parameter type.
 */
package di.factories2

import app.cart7.CartPriceOnBackendFlagImpl
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object TrackingServiceDefinition :
    Function2<Scope, DefinitionParameters, CartPriceOnBackendFlagImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CartPriceOnBackendFlagImpl =
        CartPriceOnBackendFlagImpl(
            p1.get()
        )
}
