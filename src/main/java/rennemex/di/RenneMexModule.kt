/*
 * Koin module registering three factories, so each get creates a new instance. Resolving Container
 * pulls in ProductShopViewModel, which in turn pulls in the event bus.
 */
package rennemex.di

import productshop.api.Container
import widgetevent.WidgetEvent as ProductStrategyEventsBus
import productshop.ui.ProductShopViewModel

object RenneMexModule {
    val module = org.koin.dsl.module {
        factory<Container>(definition = ContainerViewModelDefinition)

        factory<ProductShopViewModel>(definition = ContainerModuleDefinition)

        factory<ProductStrategyEventsBus>(definition = ContainerApiDefinition)
    }
}
