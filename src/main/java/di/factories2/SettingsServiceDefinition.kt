package di.factories2

import app.cart7.ClearCartImpl
import gv.a_2
import org.koin.core.scope.Scope

object SettingsServiceDefinition : Function2<Scope, a_2, ClearCartImpl> {
    /**
     * The single constructor argument is resolved from the given scope.
     */
    override fun invoke(p1: Scope, p2: a_2): ClearCartImpl =
        ClearCartImpl(
            p1.get()
        )
}
