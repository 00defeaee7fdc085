/*
 * Lazily supplies definition parameters holding only the spellchecker args' scopeId, which
 * ScopeDependencyFactory passes when resolving FavoriteStateAction.
 */
package app.di.factory

import app.util2.CoreUtils
import spellchecker.SpellcheckerView

class ConfigDelegate(
    private val config: SpellcheckerView.Args
) : Function0<gv.DefinitionParameters> {
    override fun invoke(): gv.DefinitionParameters {
        return CoreUtils.formatArgs(config.scopeId)
    }
}
