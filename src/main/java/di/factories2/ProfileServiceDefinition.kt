package di.factories2

import app.cart7.ObserveCartItemsCountImpl
import gv.a_2
import org.koin.core.scope.Scope

object ProfileServiceDefinition : Function2<Scope, a_2, ObserveCartItemsCountImpl> {
    /**
     * The single dependency comes from the scope passed in.
     */
    override fun invoke(p1: Scope, p2: a_2): ObserveCartItemsCountImpl =
        ObserveCartItemsCountImpl(
            p1.get()
        )
}
