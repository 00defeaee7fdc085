package binding

import app.navigation3.AppRouter
import bindingapi.RouterBinding

/**
 * RouterBinding over the router of the scope named [name].
 */
class NamedBinding(
    private val router: AppRouter,
    private val name: String,
) : RouterBinding
