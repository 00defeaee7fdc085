/*
 * Builds the SpellcheckerView entry. It reads the args at index 0 and the dependencies at index 1,
 * then resolves SpellcheckerViewModel by forwarding both, in the same order, through
 * DependencyHolder. The resolved view model is wrapped in SpellcheckerContent.
 */
package app.di.factory

import app.analytics.buffer.KoinScope
import app.screen.viewmodel.CompositionViewModel
import di.parameters.DefinitionParameters
import spellchecker.SpellcheckerContent
import spellchecker.SpellcheckerView
import spellchecker.SpellcheckerViewModel

object ConfigScopeFactory : Function2<KoinScope, DefinitionParameters, Any> {
    override fun invoke(scope: KoinScope, params: DefinitionParameters): Any {
        val config = params.get<SpellcheckerView.Args>(index = 0, clazz = SpellcheckerView.Args::class)
        val dependency = params.get<CompositionViewModel.Dependencies>(index = 1, clazz = CompositionViewModel.Dependencies::class)
        return SpellcheckerContent(
            viewModel = scope.get(parameters = DependencyHolder(config, dependency), qualifier = null, clazz = SpellcheckerViewModel::class)
        )
    }
}
