/*
 * Koin definition that returns a new WebLinkOpenerImpl on each call; it resolves nothing and
 * ignores its parameters.
 */
package app.di18

import app.auth.bridge.WebLinkOpenerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyStateFactory2 : Function2<Scope, ParametersHolder, WebLinkOpenerImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): WebLinkOpenerImpl =
        WebLinkOpenerImpl()
}
