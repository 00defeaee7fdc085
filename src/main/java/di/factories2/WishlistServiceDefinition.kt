/*
 * Builds a GetCartAmountForSkuImpl for Koin, resolving its single constructor argument from the
 * scope by its parameter type.
 */
package di.factories2

import app.cart7.GetCartAmountForSkuImpl
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object WishlistServiceDefinition :
    Function2<Scope, DefinitionParameters, GetCartAmountForSkuImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetCartAmountForSkuImpl =
        GetCartAmountForSkuImpl(
            p1.get()
        )
}
