package app.cart.di

import gv.a_2
import ixterel.IxteRelLauncher
import org.koin.core.scope.Scope

object MiniCartFactory : Function2<Scope, a_2, IxteRelLauncher> {
    override fun invoke(p1: Scope, p2: a_2): IxteRelLauncher {
        // Needs nothing from the scope; every call returns the one launcher.
        return IxteRelLauncher
    }
}
