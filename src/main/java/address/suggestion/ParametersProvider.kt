/*
 * Wraps the fragment's args as a one-element mutable parameter list and builds it fresh on every
 * call.
 */
package address.suggestion

import parameters.DefinitionParameters

class ParametersProvider(
    private val fragment: AddressSuggestionBottomFragment,
) : () -> DefinitionParameters {

    override fun invoke(): DefinitionParameters {
        return DefinitionParameters(arrayOf<Any?>(fragment.args).toMutableList())
    }

}
