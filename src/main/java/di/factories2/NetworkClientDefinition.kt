/*
 * Builds a CalculateCartPriceImpl for Koin from one scope lookup typed by its constructor
 * parameter.
 */
package di.factories2

import app.cart7.CalculateCartPriceImpl
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object NetworkClientDefinition :
    Function2<Scope, DefinitionParameters, CalculateCartPriceImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CalculateCartPriceImpl =
        CalculateCartPriceImpl(
            p1.get()
        )
}
