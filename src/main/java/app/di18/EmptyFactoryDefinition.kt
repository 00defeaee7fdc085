/*
 * Koin definition that creates a new MainDeepLinkOpener on each call with no dependencies; neither
 * the scope nor the parameters are read.
 */
package app.di18

import app.auth.bridge.MainDeepLinkOpener
import gv.DefinitionParameters
import org.koin.core.scope.Scope

object EmptyFactoryDefinition: Function2<Scope, DefinitionParameters, MainDeepLinkOpener> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MainDeepLinkOpener {
        return MainDeepLinkOpener()
    }
}
