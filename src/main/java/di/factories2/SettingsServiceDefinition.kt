/*
 * Builds a ClearCartImpl for Koin from one scope lookup typed by its constructor parameter.
 */
package di.factories2

import app.cart7.ClearCartImpl
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsServiceDefinition : Function2<Scope, DefinitionParameters, ClearCartImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ClearCartImpl =
        ClearCartImpl(
            p1.get()
        )
}
