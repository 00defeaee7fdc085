/*
 * Supplies definition parameters built from one fixed string, which SharedPreferencesDefinition
 * passes when resolving SharedPreferences.
 */
package di5

import app.util2.CoreUtils
import parameters.DefinitionParameters

object LastInteractionKeyProvider : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters = CoreUtils.formatArgs("last_time_user_interacts_with_up_sale_block")
}
