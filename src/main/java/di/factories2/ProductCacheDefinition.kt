package di.factories2

import app.cart5.RemoteCartGatewayImpl
import gv.a_2
import org.koin.core.scope.Scope

object ProductCacheDefinition :
    Function2<Scope, a_2, RemoteCartGatewayImpl> {
    /**
     * The single dependency is resolved from the scope.
     */
    override fun invoke(p1: Scope, p2: a_2): RemoteCartGatewayImpl =
        RemoteCartGatewayImpl(
            p1.get()
        )
}
