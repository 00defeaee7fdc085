/*
 * Lazily packs the spellchecker args and the composition dependencies in that order, so
 * ScopeDependencyFactory reads them back at indexes 0 and 1.
 */
package app.di.factory

import app.util2.CoreUtils
import app.screen.viewmodel.CompositionViewModel
import spellchecker.SpellcheckerView

class DependencyHolder(
    private val config: SpellcheckerView.Args,
    private val dependency: CompositionViewModel.Dependencies
) : Function0<gv.DefinitionParameters> {
    override fun invoke(): gv.DefinitionParameters {
        return CoreUtils.formatArgs(config, dependency)
    }
}
