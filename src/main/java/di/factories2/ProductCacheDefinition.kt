/*
 * Builds a RemoteCartGatewayImpl for Koin, resolving its one constructor argument from the scope
 * by parameter type.
 */
package di.factories2

import app.cart5.RemoteCartGatewayImpl
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object ProductCacheDefinition :
    Function2<Scope, DefinitionParameters, RemoteCartGatewayImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RemoteCartGatewayImpl =
        RemoteCartGatewayImpl(
            p1.get()
        )
}
