/*
 * Builds a CartRepositoryImpl for Koin, resolving its two constructor arguments from the scope by
 * parameter type.
 */
package di.factories2

import app.cart7.CartRepositoryImpl
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object OrderRepositoryDefinition : Function2<Scope, DefinitionParameters, CartRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CartRepositoryImpl =
        CartRepositoryImpl(
            p1.get(),
            p1.get()
        )
}
