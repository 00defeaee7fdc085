/*
 * Builds a PluginRegistry from a resolved DispatcherProvider and every RequestHandler that scope.b
 * returns for that type.
 */
package di.modules

import coroutines.DispatcherProvider
import request.RequestHandler
import plugins.PluginRegistry
import app.events2.SingleResolver

object CompositeProviderFactory : (jv.d_2, gv.DefinitionParameters) -> Any {
    override fun invoke(scope: jv.d_2, params: gv.DefinitionParameters): Any {
        val dispatchers = SingleResolver.resolve(
            scope,
            "\$this\$single",
            params,
            "it",
            DispatcherProvider::class.java,
            null,
            null,
        ) as DispatcherProvider
        val handlers = scope.b<RequestHandler>(RequestHandler::class)
        // The handlers are spread as varargs; when the list is empty, the registry gets the
        // dispatchers only.
        return PluginRegistry(dispatchers, *handlers.toTypedArray())
    }
}
