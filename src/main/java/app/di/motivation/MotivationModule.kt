package app.di.motivation

import app.analytics.buttons.ButtonEvents
import motivationui.MotivationPresenter
import org.koin.dsl.module
import app.productactions.ProductActions

/**
 * Binds ProductActions, MotivationPresenter and ButtonEvents as unqualified factories, so each
 * lookup runs its definition object again and returns a new instance.
 */
val MotivationModule = module {
    factory<ProductActions>(
        qualifier = null,
        definition = MotivationFactoryDefinition
    )
    factory<MotivationPresenter>(
        qualifier = null,
        definition = MotivationPresenterFactoryDefinition
    )
    factory<ButtonEvents>(
        qualifier = null,
        definition = MotivationStateFactoryDefinition
    )
}
