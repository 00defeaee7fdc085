/*
 * Builds an ObserveCartItemsCountImpl for Koin, resolving its single constructor argument from the
 * scope by its parameter type.
 */
package di.factories2

import app.cart7.ObserveCartItemsCountImpl
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileServiceDefinition : Function2<Scope, DefinitionParameters, ObserveCartItemsCountImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ObserveCartItemsCountImpl =
        ObserveCartItemsCountImpl(
            p1.get()
        )
}
