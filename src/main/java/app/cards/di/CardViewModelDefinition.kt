package app.cards.di

import app.ui.checkout.ScreenModel
import json.JsonMapper
import presentation.CardViewModel

/**
 * The second lambda argument is ignored, and both dependencies are resolved from the scope without
 * qualifiers.
 */
object CardViewModelDefinition {
    /**
     * Builds a [CardViewModel] from the mapper and presenter resolved in the scope.
     */
    val definition: (jv.d_2, gv.DefinitionParameters) -> CardViewModel = { scope, _ ->
        val mapper: JsonMapper = scope.a(null, JsonMapper::class, null)
        val presenter: ScreenModel = scope.a(null, ScreenModel::class, null)
        CardViewModel(mapper, presenter)
    }
}
