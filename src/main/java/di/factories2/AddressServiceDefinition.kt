package di.factories2

import app.cart7.LocalCartItemsFlowProvider
import gv.a_2
import org.koin.core.scope.Scope

object AddressServiceDefinition :
    Function2<Scope, a_2, LocalCartItemsFlowProvider> {
    /**
     * The single dependency is taken from the given scope.
     */
    override fun invoke(p1: Scope, p2: a_2): LocalCartItemsFlowProvider =
        LocalCartItemsFlowProvider(
            p1.get()
        )
}
