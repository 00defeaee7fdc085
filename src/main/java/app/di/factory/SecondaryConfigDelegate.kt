/*
 * Lazily supplies parameters holding only the args' productListType, which ProviderScopeFactory
 * reads at index 0 to build ProductListConfig.
 */
package app.di.factory

import app.util2.CoreUtils
import spellchecker.SpellcheckerView

class SecondaryConfigDelegate(
    private val config: SpellcheckerView.Args
) : Function0<gv.DefinitionParameters> {
    override fun invoke(): gv.DefinitionParameters {
        return CoreUtils.formatArgs(config.productListType)
    }
}
