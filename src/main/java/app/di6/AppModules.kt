/*
 * Builds the app's Koin module, whose declaration block registers ItemFactoryDefinition through
 * the imported factory extension.
 */
package app.di6

import app.analytics.buffer.factory
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    val appModule = module(moduleDeclaration = AppModuleInitializer)

    /**
     * Serves as the module's declaration block and runs on the Module being built.
     */
    private object AppModuleInitializer : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            module.factory(
                definition = ItemFactoryDefinition
            )
        }
    }
}
