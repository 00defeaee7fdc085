/*
 * Wraps the cart DAO of the scope's LocalDatabase in a new LocalCartGatewayImpl, so the
 * LocalDatabase binding must be registered first.
 */
package di.factories2

import app.cart5.LocalCartGatewayImpl
import gv.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivevik.data.local.db.LocalDatabase

object LocalDaoDefinition : Function2<Scope, DefinitionParameters, LocalCartGatewayImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LocalCartGatewayImpl =
        LocalCartGatewayImpl(
            p1.get<LocalDatabase>().cartDao()
        )
}
