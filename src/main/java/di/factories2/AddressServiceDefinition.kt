/*
 * Builds a LocalCartItemsFlowProvider for Koin, resolving its one constructor argument from the
 * scope by the type the constructor expects.
 */
package di.factories2

import app.cart7.LocalCartItemsFlowProvider
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object AddressServiceDefinition :
    Function2<Scope, DefinitionParameters, LocalCartItemsFlowProvider> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LocalCartItemsFlowProvider =
        LocalCartItemsFlowProvider(
            p1.get()
        )
}
