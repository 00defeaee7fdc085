package di.factories2

import app.cart7.MoveCartItemToFavoritesImpl
import gv.a_2
import org.koin.core.scope.Scope

object AnalyticsServiceDefinition :
    Function2<Scope, a_2, MoveCartItemToFavoritesImpl> {
    /**
     * Each get() call fills one constructor parameter by its type.
     */
    override fun invoke(p1: Scope, p2: a_2): MoveCartItemToFavoritesImpl =
        MoveCartItemToFavoritesImpl(
            p1.get(),
            p1.get()
        )
}
