/*
 * Builds a SetItemCartAmountImpl for Koin from seven scope lookups, each typed by the matching
 * constructor parameter, so all seven dependencies must be registered.
 */
package di.factories2

import app.cart7.SetItemCartAmountImpl
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object CartViewModelDefinition :
    Function2<Scope, DefinitionParameters, SetItemCartAmountImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SetItemCartAmountImpl =
        SetItemCartAmountImpl(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )

}
