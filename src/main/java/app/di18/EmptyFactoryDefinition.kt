package app.di18

import app.auth.bridge.MainDeepLinkOpener
import gv.a_2
import org.koin.core.scope.Scope

object EmptyFactoryDefinition: Function2<Scope, a_2, MainDeepLinkOpener> {
    /**
     * Builds a new instance on each call and takes nothing from the scope.
     */
    override fun invoke(p1: Scope, p2: a_2): MainDeepLinkOpener {
        return MainDeepLinkOpener()
    }
}
