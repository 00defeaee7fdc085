package app.di18

import app.auth.bridge.DeepLinkRouter
import gv.a_2
import org.koin.core.scope.Scope

object ServiceFactoryDefinition: Function2<Scope, a_2, DeepLinkRouter> {
    /**
     * Builds a new instance on each call and takes nothing from the scope.
     */
    override fun invoke(p1: Scope, p2: a_2): DeepLinkRouter {
        return DeepLinkRouter()
    }
}
