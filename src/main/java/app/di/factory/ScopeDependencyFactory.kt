/*
 * Builds SpellcheckerViewModel from the args at index 0 and the dependencies at index 1, the order
 * DependencyHolder packs them in. The dependencies are passed straight through, but the args are
 * split. Their scopeId goes through ConfigDelegate to parameterize the FavoriteStateAction lookup.
 * Their productListType goes through SecondaryConfigDelegate to the ProductListConfig lookup,
 * which ProviderScopeFactory serves as the tracker.
 */
package app.di.factory

import app.analytics.buffer.KoinScope
import app.screen.viewmodel.CompositionViewModel
import app.auth.bridge.FavoriteStateAction
import ps0.ProductListConfig
import spellchecker.SpellcheckerView
import spellchecker.SpellcheckerViewModel
import di.parameters.DefinitionParameters

object ScopeDependencyFactory : Function2<KoinScope, DefinitionParameters, Any> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): Any {
        val config = params.get<SpellcheckerView.Args>(index = 0, clazz = SpellcheckerView.Args::class)
        val dependency = params.get<CompositionViewModel.Dependencies>(index = 1, clazz = CompositionViewModel.Dependencies::class)
        return SpellcheckerViewModel(
            dependencies = dependency,
            favoriteStateAction = scope.get(parameters = ConfigDelegate(config), qualifier = null, clazz = FavoriteStateAction::class),
            tracker = scope.get(parameters = SecondaryConfigDelegate(config), qualifier = null, clazz = ProductListConfig::class)
        )
    }
}
