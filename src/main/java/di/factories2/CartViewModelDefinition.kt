package di.factories2

import app.cart7.SetItemCartAmountImpl
import gv.a_2
import org.koin.core.scope.Scope

object CartViewModelDefinition :
    Function2<Scope, a_2, SetItemCartAmountImpl> {
    /**
     * Seven get() calls, one for each constructor parameter, each resolved by that parameter's
     * type.
     */
    override fun invoke(p1: Scope, p2: a_2): SetItemCartAmountImpl =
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
