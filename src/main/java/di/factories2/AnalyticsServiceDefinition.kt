/*
 * Builds a MoveCartItemToFavoritesImpl for Koin; each of its two constructor arguments is fetched
 * from the scope by the parameter type Kotlin infers.
 */
package di.factories2

import app.cart7.MoveCartItemToFavoritesImpl
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object AnalyticsServiceDefinition :
    Function2<Scope, DefinitionParameters, MoveCartItemToFavoritesImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MoveCartItemToFavoritesImpl =
        MoveCartItemToFavoritesImpl(
            p1.get(),
            p1.get()
        )
}
