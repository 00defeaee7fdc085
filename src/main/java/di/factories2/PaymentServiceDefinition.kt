/*
 * Builds a CartAddItemHolder for Koin from a single scope lookup typed by its constructor
 * parameter.
 */
package di.factories2

import app.cart7.CartAddItemHolder
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentServiceDefinition :
    Function2<Scope, DefinitionParameters, CartAddItemHolder> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CartAddItemHolder =
        CartAddItemHolder(
            p1.get()
        )
}
