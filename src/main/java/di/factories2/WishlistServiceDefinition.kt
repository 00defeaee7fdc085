package di.factories2

import app.cart7.GetCartAmountForSkuImpl
import gv.a_2
import org.koin.core.scope.Scope

object WishlistServiceDefinition :
    Function2<Scope, a_2, GetCartAmountForSkuImpl> {
    /**
     * The one constructor argument is taken from the Koin scope.
     */
    override fun invoke(p1: Scope, p2: a_2): GetCartAmountForSkuImpl =
        GetCartAmountForSkuImpl(
            p1.get()
        )
}
