/*
 * Koin definition returning a new argument-free DeepLinkRouter each time it runs; scope and
 * parameters go unused.
 */
package app.di18

import app.auth.bridge.DeepLinkRouter
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceFactoryDefinition: Function2<Scope, DefinitionParameters, DeepLinkRouter> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DeepLinkRouter {
        return DeepLinkRouter()
    }
}
