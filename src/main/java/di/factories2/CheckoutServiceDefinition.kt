/*
 * Builds a SynchronizeCartImpl for Koin; its three constructor arguments are each resolved from
 * the scope by parameter type.
 */
package di.factories2

import app.cart7.SynchronizeCartImpl
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object CheckoutServiceDefinition : Function2<Scope, DefinitionParameters, SynchronizeCartImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SynchronizeCartImpl =
        SynchronizeCartImpl(
            p1.get(),
            p1.get(),
            p1.get()
        )
}
