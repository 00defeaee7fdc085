package deeplinkclick

import di.navigation.DeepLinkHandler
import org.koin.core.module.Module

/** Declares [listener] as the app's [DeeplinkClickListener] (and [DeepLinkHandler]) in the module it builds. */
class DeeplinkModuleDeclaration(private val listener: DeeplinkClickListener) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<DeeplinkClickListener> { listener }
        module.factory<DeepLinkHandler> { listener }
    }
}
