package di.factories2

import app.cart7.CartPriceOnBackendFlagImpl
import gv.a_2
import org.koin.core.scope.Scope

object TrackingServiceDefinition :
    Function2<Scope, a_2, CartPriceOnBackendFlagImpl> {
    /**
     * The sole dependency is looked up in the supplied scope.
     */
    override fun invoke(p1: Scope, p2: a_2): CartPriceOnBackendFlagImpl =
        CartPriceOnBackendFlagImpl(
            p1.get()
        )
}
