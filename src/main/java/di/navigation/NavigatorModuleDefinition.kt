package di.navigation

import deeplinkclick.DeeplinkClickListener
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module
import org.koin.core.definition.Kind

class NavigatorModuleDefinition(navigator: DeeplinkClickListener) : Lambda<Unit>(1), Function1<Module, Unit> {
    /**
     * This compiles only because DeeplinkClickListener implements DeepLinkHandler.
     */
    val navigator: DeepLinkHandler = navigator

    override fun invoke(koin: Module) {
        val factory = NavigatorFactory(navigator)
        val qualifier = iv.b_2.e
        // Although registered as Factory, every request returns the same captured
        // DeeplinkClickListener instance (MainActivity's).
        val kind = Kind.Factory
        am.a_2.f(cv.a_2(qualifier, DeepLinkHandler::class,
            null, factory, kind),
            koin
        )
    }
}
