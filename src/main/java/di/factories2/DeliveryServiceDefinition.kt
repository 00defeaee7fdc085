/*
 * Builds a ChangeItemAmountInCartImpl for Koin, resolving both of its constructor arguments from
 * the scope by their parameter types.
 */
package di.factories2

import app.cart7.ChangeItemAmountInCartImpl
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object DeliveryServiceDefinition : Function2<Scope, DefinitionParameters, ChangeItemAmountInCartImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChangeItemAmountInCartImpl =
        ChangeItemAmountInCartImpl(
            p1.get(),
            p1.get()
        )
}
