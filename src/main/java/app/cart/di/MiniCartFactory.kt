package app.cart.di

import gv.DefinitionParameters
import ixterel.IxteRelLauncher
import org.koin.core.scope.Scope

object MiniCartFactory : Function2<Scope, DefinitionParameters, IxteRelLauncher> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): IxteRelLauncher {
        // Needs nothing from the scope; every call returns the one launcher.
        return IxteRelLauncher
    }
}
