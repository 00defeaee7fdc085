/*
 * Builds an AddItemToCartImpl for Koin, filling both constructor arguments with scope lookups
 * typed by the constructor's parameters.
 */
package di.factories2

import app.cart7.AddItemToCartImpl
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object BasketRepositoryDefinition : Function2<Scope, DefinitionParameters, AddItemToCartImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AddItemToCartImpl =
        AddItemToCartImpl(
            p1.get(),
            p1.get()
        )
}
