package di.factories2

import app.cart7.CalculateCartPriceImpl
import gv.a_2
import org.koin.core.scope.Scope

object NetworkClientDefinition :
    Function2<Scope, a_2, CalculateCartPriceImpl> {
    /**
     * The sole dependency is looked up in the supplied scope.
     */
    override fun invoke(p1: Scope, p2: a_2): CalculateCartPriceImpl =
        CalculateCartPriceImpl(
            p1.get()
        )
}
