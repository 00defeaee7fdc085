package app.di.hinter

import app.analytics.events.ScreenEvents
import hinternavigation.HinterDetailsNavigator
import org.koin.dsl.module
import product.description.details.ProductDescriptionDetailsViewModel

/**
 * Registers three unqualified factory bindings, each handing construction to one definition
 * object, so every lookup returns a fresh instance.
 */
val HinterModule = module {
    factory<ProductDescriptionDetailsViewModel>(
        qualifier = null,
        definition = HinterFactoryDefinition
    )
    factory<HinterDetailsNavigator>(
        qualifier = null,
        definition = HinterDetailsFactoryDefinition
    )
    factory<ScreenEvents>(
        qualifier = null,
        definition = HinterStateFactoryDefinition
    )
}
