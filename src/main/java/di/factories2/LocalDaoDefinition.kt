package di.factories2

import app.cart5.LocalCartGatewayImpl
import gv.a_2
import org.koin.core.scope.Scope
import ru.mivevik.data.local.db.LocalDatabase

object LocalDaoDefinition : Function2<Scope, a_2, LocalCartGatewayImpl> {
    override fun invoke(p1: Scope, p2: a_2): LocalCartGatewayImpl =
        LocalCartGatewayImpl(
            p1.get<LocalDatabase>().cartDao()
        )
}
