package di.factories2

import app.cart7.CartAddItemHolder
import gv.a_2
import org.koin.core.scope.Scope

object PaymentServiceDefinition :
    Function2<Scope, a_2, CartAddItemHolder> {
    /**
     * The single constructor argument comes from the scope.
     */
    override fun invoke(p1: Scope, p2: a_2): CartAddItemHolder =
        CartAddItemHolder(
            p1.get()
        )
}
