package di.factories2

import app.cart7.ChangeItemAmountInCartImpl
import gv.a_2
import org.koin.core.scope.Scope

object DeliveryServiceDefinition : Function2<Scope, a_2, ChangeItemAmountInCartImpl> {
    /**
     * Two scope lookups, one for each constructor parameter.
     */
    override fun invoke(p1: Scope, p2: a_2): ChangeItemAmountInCartImpl =
        ChangeItemAmountInCartImpl(
            p1.get(),
            p1.get()
        )
}
