/*
 * Supplies its stored string to a Koin lookup as the only parameter.
 */
package app.di18

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class TitleProvider(private val s: String) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder = parametersOf(s)
}
