/*
 * Ignores scope and parameters and always returns the DeepLinkHandler it was built with, so every
 * request gets that one instance.
 */
package di.navigation

import kotlin.jvm.internal.Lambda

class NavigatorFactory(val navigator: DeepLinkHandler) : Lambda<DeepLinkHandler>(2),
    Function2<jv.d_2, gv.DefinitionParameters, DeepLinkHandler> {
    override fun invoke(scope: jv.d_2, params: gv.DefinitionParameters): DeepLinkHandler {
        return navigator
    }
}
