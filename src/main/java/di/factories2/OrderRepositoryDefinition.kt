package di.factories2

import app.cart7.CartRepositoryImpl
import gv.a_2
import org.koin.core.scope.Scope

object OrderRepositoryDefinition : Function2<Scope, a_2, CartRepositoryImpl> {
    /**
     * Both get() calls resolve dependencies from the same scope.
     */
    override fun invoke(p1: Scope, p2: a_2): CartRepositoryImpl =
        CartRepositoryImpl(
            p1.get(),
            p1.get()
        )
}
